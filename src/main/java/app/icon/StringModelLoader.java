/*
 * A Glide ModelLoader for string models. handles accepts a string that starts with any entry of
 * ResourcePrefixes.prefixes, and buildLoadData passes the model to an IconDataFetcher.
 */
package app.icon;

import android.graphics.drawable.Drawable;

import checks.ArgChecks;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import icon.IconDataFetcher;

import kotlin.text.StringsKt;

public final class StringModelLoader implements ModelLoader<String, Drawable> {

	@Override
	public LoadData<Drawable> buildLoadData(String model, int width, int height, Options options) {
        ArgChecks.checkParameter("model", model);
		ArgChecks.checkParameter("options", options);
		// The cache key is the model string itself, so equal strings share one key.
		ObjectKey key = new ObjectKey(model);

		return new LoadData<>(key, new IconDataFetcher(model, 1));
	}

	@Override
	public boolean handles(String model) {
		ArgChecks.checkParameter("model", model);
		for (String p : ResourcePrefixes.prefixes) {
			// ignoreCase is false, so "pkg:x" matches but "PKG:x" does not.
			if (StringsKt.startsWith(model, p, false)) {
				return true;
			}
		}

		return false;
	}
}
