/*
 * Image-loading target that puts each loaded drawable into a DrawableHolder, then sets a
 * SCREEN-mode colour filter on whatever drawable the holder now holds. Any exception in that step
 * is swallowed, and a cleared load leaves the holder as it was.
 */
package lanlatec.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import imaging.ImageTarget;

import widgets.DrawableHolder;

public final class DrawableTarget extends ImageTarget
{
    public final DrawableHolder wrapper;
    
    public DrawableTarget(final DrawableHolder wrapper) {
        this.wrapper = wrapper;
    }
    
    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }
    
    @Override
    public final void onResourceReady(final Object resource) {
        final Drawable drawable = (Drawable)resource;
        final DrawableHolder wrapper = this.wrapper;
        try {
            wrapper.setDrawable(drawable);
            final Drawable current = wrapper.drawable;
            if (current != null) {
                current.setColorFilter(0, PorterDuff.Mode.SCREEN);
            }
        }
        catch (final Throwable ignored) {
            // failures while applying the loaded drawable are ignored
        }
    }
}
