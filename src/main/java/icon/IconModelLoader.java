/*
 * Routes only models starting with "cover:" to an IconDataFetcher of type 0, so Glide loads cover
 * art as an InputStream keyed by the full model string.
 */
package icon;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import checks.ArgChecks;

import java.io.InputStream;

import kotlin.text.StringsKt;

public final class IconModelLoader implements ModelLoader<String, InputStream> {
    @Override
    public final boolean handles(String model) {
        ArgChecks.checkParameter("model", model);
        return StringsKt.startsWith(model, "cover:", false);
    }

    @Override
    public final LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        ArgChecks.checkParameter("model", model);
        ArgChecks.checkParameter("options", options);
        // Width, height and options are not used, so the same model always maps to the same cache
        // key and the same fetch.
        return new LoadData<>(new ObjectKey(model), new IconDataFetcher(model, 0));
    }
}
