/*
 * Works out how many grid columns fit the current screen width.
 */
package sizing;

import android.content.Context;
import android.util.DisplayMetrics;

/** Grid sizing from the screen width. */
public final class ScreenSizing {

    private ScreenSizing() {
    }

    /** How many cells of cellDp width fit across the screen; at least 1. */
    public static int columnCount(Context context, float cellDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        // At 1080 px and density 2.625 the width is about 411 dp, which fits 5 cells of 72 dp; a
        // screen narrower than one cell still gets 1. cellDp must be positive, because 0 yields
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        return Math.max(1, (int) (widthDp / cellDp));
    }
}
