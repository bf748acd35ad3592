/*
 * A Glide registry factory that answers String models with InputStream data through
 * IconModelLoader; it holds no resources of its own.
 */
package stream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import icon.IconModelLoader;

/**
 * Glide factory for string models loaded as streams; kind 1 builds the "cover:" loader.
 */
public final class StreamLoaderFactory implements ModelLoaderFactory<String, InputStream> {
    public final int kind;

    public StreamLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // Each call returns a new IconModelLoader; Glide calls build when it assembles its loaders
        // for String models.
        return new IconModelLoader();
    }

    /**
     * Left empty, since the factory holds nothing to release when Glide removes it.
     */
    @Override
    public void teardown() {
    }
}
