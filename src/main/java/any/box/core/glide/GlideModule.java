/*
 * Configures Glide for the app: applyOptions sets a fixed-size LRU memory cache, and
 * registerComponents adds loaders for String models. The InputStream loader is appended after
 * Glide's own, while IconSaver's Drawable loader is prepended so Glide tries it first.
 */
package any.box.core.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.icon.IconSaver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import checks.ArgChecks;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

import stream.StreamLoaderFactory;

/**
 * The annotation lets Glide's annotation processor find this module and build the generated Glide
 * API from it.
 */
@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    @Override // com.bumptech.glide.module.AppGlideModule
    public final void applyOptions(Context context, GlideBuilder builder) {
        ArgChecks.checkParameter("context", context);
        // The cap is 30 * 1024 * 1024 = 31,457,280 bytes, or 30 MiB, of resources held in memory.
        builder.setMemoryCache(new LruResourceCache(30 * 1024 * 1024));
    }

    @Override // com.bumptech.glide.module.AppGlideModule
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        ArgChecks.checkParameter("registry", registry);
        StreamLoaderFactory loaderFactory = new StreamLoaderFactory(1);
        // Registry.append also clears the cached loader lookups, so later lookups see the new
        // InputStream factory.
        registry.append(String.class, InputStream.class, loaderFactory);
        // Drawables for string models come from IconSaver's StringModelLoader.
        registry.prepend(String.class, Drawable.class, IconSaver.INSTANCE);
    }
}
