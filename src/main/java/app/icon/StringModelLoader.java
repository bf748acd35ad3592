package app.icon;

import icon.IconDataFetcher;

import n7.k_2;

import s3.o_2;
import s3.p_2;

import w7.l_2;

public final class StringModelLoader implements p_2 {

	@Override
	public o_2 a(Object model, int width, int height, m3.g options) {
		// Any non-String model fails this cast with ClassCastException.
		String model2 = (String) model;
        k_2.e("model", model2);
		k_2.e("options", options);
		// The key depends on the model string only, not on size or options.
		H3.b_2 key = new H3.b_2(model2);

		return new o_2(key, new IconDataFetcher(model2, 1));
	}

	@Override
	public boolean b(Object model) {
		String model2 = (String) model;
		k_2.e("model", model2);
		for (String p : ResourcePrefixes.prefixes) {
			if (l_2.w(model2, p, false)) {
				return true;
			}
		}

		return false;
	}
}
