package icon;

import app.decode.Options;

import cache.key.ObjectKey;

import checks.ArgChecks;

import loader.LoadData;
import loader.ModelLoader;

import text.StringRegionsKt;

/**
 * Claims only "cover:" models and always creates fetchers of type 0, the stream path.
 */
public final class IconModelLoader implements ModelLoader {
    @Override
    public final boolean handles(Object str) {
        ArgChecks.checkNotNullParameter("model", str);
        return StringRegionsKt.startsWith((String) str, "cover:", false);
    }

    @Override
    public final LoadData buildLoadData(Object str, int width, int height, Options options) {
        String model = (String) str;
        ArgChecks.checkNotNullParameter("model", model);
        ArgChecks.checkNotNullParameter("options", options);
        // The cache key is the model string, so identical cover models share cached results.
        return new LoadData(new ObjectKey(model), new IconDataFetcher(model, 0));
    }
}
