/*
 * Adapts an EasingCurve to Android's Interpolator: each animation fraction is widened to double,
 * passed through the curve's get, and narrowed back to float.
 */
package app.motion;

import android.view.animation.Interpolator;

import easing.EasingCurve;

public final class CurveInterpolator implements Interpolator {
    public final EasingCurve curve;

    public CurveInterpolator(EasingCurve curve) {
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float x) {
        return (float) this.curve.get((double) x);
    }
}
