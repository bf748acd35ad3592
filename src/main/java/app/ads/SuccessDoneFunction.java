/*
 * Function reference over a bitmap, a label and an activity that checks the three parameters and
 * returns false whatever the ad state.
 */
package app.ads;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import any.icon.app.ShortcutAds;

import app.ads2.AdState;

import checks.ArgChecks;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuccessDoneFunction extends FunctionReferenceImpl implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Bitmap bitmap = (Bitmap) first;
        String label = (String) second;
        AppCompatActivity activity = (AppCompatActivity) third;
        ArgChecks.checkParameter("p0", bitmap);
        ArgChecks.checkParameter("p1", label);
        ArgChecks.checkParameter("p2", activity);
        ((ShortcutAds) this.receiver).getClass();
        AdState.shouldShowAds();
        // Callers therefore get false on every call.
        return Boolean.FALSE;
    }

    /**
     * The receiver passed here is what invoke casts to ShortcutAds.
     */
    public SuccessDoneFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
