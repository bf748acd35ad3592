/*
 * Frame layout that measures itself and its children as a square, with the side taken from the
 * incoming measure specs.
 */
package any.box.shortcut.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import checks.ArgChecks;

public final class SquareF extends FrameLayout {
    public SquareF(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ArgChecks.checkParameter("context", context);
    }

    @Override // android.widget.FrameLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        // When both sizes are zero, as with unconstrained specs, it measures normally and squares
        // off at the smaller measured side.
        if (size == 0 && size2 == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int iMin = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(iMin, iMin);
            return;
        }
        // When one size is zero the other is used, otherwise the smaller: 300 by 500 gives 300,
        // and 300 by 0 gives 300.
        int iMin2 = (size == 0 || size2 == 0) ? Math.max(size, size2) : Math.min(size, size2);
        // Children are measured at exactly the square size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(iMin2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(iMin2, View.MeasureSpec.EXACTLY));
    }
}
