/*
 * Static wrappers around Android text-layout, package-manager and back-navigation calls. Each one
 * forwards its arguments, sometimes reordered or with a fixed extra value, and none keeps state.
 */
package app.analytics;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {

	public static PackageManager.PackageInfoFlags packageInfoFlags() {
		return PackageManager.PackageInfoFlags.of(0L);
	}

	public static LineBreakConfig.Builder lineBreakConfigBuilder() {
		return new LineBreakConfig.Builder();
	}

    public static BoringLayout.Metrics boringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Passes useFallbackLineSpacing as true and no metrics object to reuse, so a new Metrics
        // comes back when the text is boring and null when it is not.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

	public static BoringLayout boringLayout(
			CharSequence text,
			TextPaint paint,
			int outerWidth,
			Layout.Alignment align,
			float spacingMult,
			float spacingAdd,
			BoringLayout.Metrics metrics,
			boolean includePad,
			boolean useFallbackLineSpacing,
			TextUtils.TruncateAt ellipsize,
			int ellipsizedWidth) {
		// The platform constructor takes useFallbackLineSpacing last, after ellipsize and
		// ellipsizedWidth, so it is moved from its place in this method's parameter list.
		return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
	}

	public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
		builder.setLineBreakConfig(lineBreakConfig);
	}

	public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, final androidx.activity.m_2 callback) {
		// Registering at overlay priority means this callback is consulted before callbacks
		// registered at the default priority.
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
	}
}
