/*
 * Keeps an animated vector drawable looping: at each end of the animation it posts drawable.start
 * to the image view, so the restart runs on a later pass of the view's message queue.
 */
package app.loading;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import any.box.common.ad.AdLoadingBinding;

/** Restarts the loading animation each time it ends, while its image is still attached. */
public final class LoadingAnimationCallback extends Animatable2Compat.AnimationCallback {
    private final AdLoadingBinding binding;
    private final AnimatedVectorDrawableCompat drawable;

    public LoadingAnimationCallback(AdLoadingBinding binding, AnimatedVectorDrawableCompat drawable) {
        this.binding = binding;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Drawable d) {
        // Once the image is detached, no restart is posted and the loop ends.
        if (binding.image.isAttachedToWindow()) {
            binding.image.post(drawable::start);
        }
    }
}
