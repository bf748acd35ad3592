/*
 * A single static helper around ImageView.setColorFilter.
 */
package tint;

import android.widget.ImageView;

/** Tints an image view's picture with one colour (cleared again with setColorFilter(null)). */
public final class ImageTint {

    private ImageTint() {
    }

    public static void applyTint(ImageView view, int color) {
        // The one-argument setColorFilter uses SRC_ATOP, so the colour replaces the picture's
        // colours while keeping its transparency.
        view.setColorFilter(color);
    }
}
