// moved from src/main/java/any/box/core/glide/GlideModule.java: inlined body of Glide's Registry.append (MultiModelLoaderFactory internals); now registry.append(String.class, InputStream.class, loaderFactory)
        LoaderRegistry loaderRegistry = (LoaderRegistry) registry.modelLoaders;
        // The factory list and its lookup cache are changed together under the registry lock, so
        // no lookup sees one without the other.
        synchronized (loaderRegistry) {
            loaderRegistry.factories.append(InputStream.class, loaderFactory);
            // Cached lookups made before the append would not include the new InputStream factory,
            // so the cache is cleared.
            loaderRegistry.cache.entries.clear();
        }
