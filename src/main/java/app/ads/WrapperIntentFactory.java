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
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object serializable) {
        Intent intent = (Intent) first;
        String label = (String) second;
        String from = (String) third;
        Bitmap bitmap = (Bitmap) fourth;
        boolean booleanValue = ((Boolean) serializable).booleanValue();
        ArgChecks.checkParameter("p0", intent);
        ArgChecks.checkParameter("p1", label);
        ArgChecks.checkParameter("p2", from);
        ((ShortcutAds) this.receiver).getClass();
        Intent intent2 = new Intent(AppHolder.getContext(), ShortcutRouterActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the router start as its own task.
        intent2.addFlags(268435456);
        // The original intent travels as a URI string from toUri(0), which Intent.parseUri can
        // turn back into an intent.
        intent2.putExtra("origin", intent.toUri(0));
        intent2.putExtra("label", label);
        intent2.putExtra("from", from);
        intent2.putExtra("lock", booleanValue);
        intent2.setAction("ACTION_WRAPPER");
        return intent2;
    }

    public WrapperIntentFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
