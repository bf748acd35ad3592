/*
 * Holds a banner slot's kind and a view made on demand: the FrameLayout is built only when view's
 * value is first read.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The banner slot of a screen (kind 0: the icon editor's cards frame). No ad or card service is
 * served to this build, so the view is an empty frame, built on first use.
 */
public final class BannerView {
    public final int kind;
    public final Lazy<View> view;

    public BannerView(Context context, int kind) {
        this.kind = kind;
        // The lambda captures context, so that context stays referenced until the view is built.
        this.view = LazyKt.lazy(() -> new FrameLayout(context));
    }
}
