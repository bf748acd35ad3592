package any.box.common.ad;

import android.content.Context;
import android.widget.FrameLayout;

/** Slot for an ad: shows a loading animation until an ad view replaces its content. */
public final class AdLoadingView extends FrameLayout {
    public AdLoadingView(Context context) {
        super(context);
    }
}
