/*
 * Builds an intent aimed at ShortcutRouterActivity that carries a target intent along with its
 * label, source and lock flag. The target intent is turned into a URI string so it fits in a
 * string extra, and the wrapper is marked with the fixed action ACTION_WRAPPER and the new-task
 * flag.
 */
package app.ads;

import android.content.Intent;
import android.graphics.Bitmap;

import any.icon.app.ShortcutAds;
import any.icon.ui.ShortcutRouterActivity;

import app.core.AppHolder;

import checks.ArgChecks;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WrapperIntentFactory extends FunctionReferenceImpl implements Function5 {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        Intent intent = (Intent) first;
        String label = (String) second;
        String from = (String) third;
        Bitmap bitmap = (Bitmap) fourth;
        // Unboxing throws NullPointerException if the fifth argument is null.
        boolean lock = ((Boolean) fifth).booleanValue();
        ArgChecks.checkParameter("p0", intent);
        ArgChecks.checkParameter("p1", label);
        ArgChecks.checkParameter("p2", from);
        ((ShortcutAds) this.receiver).getClass();
        Intent wrapper = new Intent(AppHolder.getContext(), ShortcutRouterActivity.class);
        // The router starts as its own task.
        wrapper.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // toUri(0) turns the intent into a string that Intent.parseUri can rebuild.
        wrapper.putExtra("origin", intent.toUri(0));
        wrapper.putExtra("label", label);
        wrapper.putExtra("from", from);
        wrapper.putExtra("lock", lock);
        wrapper.setAction("ACTION_WRAPPER");
        return wrapper;
    }

    public WrapperIntentFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
