package any.box.core.glide;

import registry.ComponentRegistry;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.icon.IconSaver2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.u1_2;

import java.io.InputStream;

import checks.ArgChecks;

import cache.LruMemoryCache;

import loader.LoaderRegistry;

import stream.StreamLoaderFactory;

public final class GlideModule extends u1_2 {
    @Override // com.google.android.gms.internal.measurement.u1_2
    public final void a(Context context, c_2 builder) {
        ArgChecks.checkParameter("context", context);
        // Memory cache capacity is 30 * 1024 * 1024 = 31,457,280.
        builder.c = new LruMemoryCache(30 * 1024 * 1024);
    }

    @Override // com.google.android.gms.internal.measurement.u1_2
    public final void y(Context context, b_2 glide, ComponentRegistry registry) {
        ArgChecks.checkParameter("registry", registry);
        StreamLoaderFactory loaderFactory = new StreamLoaderFactory(1);
        LoaderRegistry loaderRegistry = (LoaderRegistry) registry.modelLoaders;
        // The factory list and its lookup cache are changed together under the registry lock, so
        // no lookup sees one without the other.
        synchronized (loaderRegistry) {
            loaderRegistry.factories.append(InputStream.class, loaderFactory);
            // Cached lookups made before the append would not include the new InputStream factory,
            // so the cache is cleared.
            loaderRegistry.cache.entries.clear();
        }
        // Drawable results are handled by IconSaver2.
        registry.register(Drawable.class, new IconSaver2());
    }
}
