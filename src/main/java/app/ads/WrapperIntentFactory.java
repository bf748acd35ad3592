package app.ads;

import android.content.Intent;
import android.graphics.Bitmap;

import any.icon.ui.ShortcutRouterActivity;

import java.io.Serializable;

public final class WrapperIntentFactory extends n7.h_2 implements m7.h_2 {
    @Override
    public final Object l(Object first, Object second, Object third, Object fourth, Serializable serializable) {
        Intent intent = (Intent) first;
        String label = (String) second;
        String from = (String) third;
        Bitmap bitmap = (Bitmap) fourth;
        boolean booleanValue = ((Boolean) serializable).booleanValue();
        n7.k_2.e("p0", intent);
        n7.k_2.e("p1", label);
        n7.k_2.e("p2", from);
        ((AdManager) this.r).getClass();
        int version = ShortcutRouterActivity.version;
        Intent intent2 = new Intent(O7.l_2.s(), ShortcutRouterActivity.class);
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
