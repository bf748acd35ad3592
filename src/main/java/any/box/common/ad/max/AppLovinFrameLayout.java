/*
 * Holds a DestroyAction for a FrameLayout, readable and writable through its field or its
 * accessors; detaching from the window runs only the standard FrameLayout behaviour.
 */
package any.box.common.ad.max;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import se.DestroyAction;

public final class AppLovinFrameLayout extends FrameLayout {

    /**
     * Null until setDestroy is called or the public field is assigned directly.
     */
    public DestroyAction destroy;

    public AppLovinFrameLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public final DestroyAction getDestroy() {
        return this.destroy;
    }

    public final void setDestroy(DestroyAction destroyAction) {
        this.destroy = destroyAction;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
