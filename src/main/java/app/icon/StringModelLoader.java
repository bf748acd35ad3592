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
		// Any non-String model fails this cast with ClassCastException.
		String model2 = (String) model;
        ArgChecks.checkParameter("model", model2);
		ArgChecks.checkParameter("options", options);
		// The key depends on the model string only, not on size or options.
		ObjectKey key = new ObjectKey(model2);

		return new LoadData<>(key, new IconDataFetcher(model2, 1));
	}

	@Override
	public boolean handles(String model) {
		String model2 = (String) model;
		ArgChecks.checkParameter("model", model2);
		for (String p : ResourcePrefixes.prefixes) {
			if (StringsKt.startsWith(model2, p, false)) {
				return true;
			}
		}

		return false;
	}
}
