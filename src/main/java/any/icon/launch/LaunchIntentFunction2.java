/*
 * A two-argument callback that receives a string and a Bundle. It sets the "lock" extra of the
 * intent captured at construction to false and hands that intent back to the shortcut router
 * activity. Both arguments are checked but not otherwise used.
 */
package any.icon.launch;

import android.content.Intent;
import android.os.Bundle;

import any.icon.ui.ShortcutRouterActivity;

import checks.ArgChecks;

public final class LaunchIntentFunction2 implements kotlin.jvm.functions.Function2 {

    public final Intent intent;
    public final ShortcutRouterActivity activity;

    public LaunchIntentFunction2(Intent intent, ShortcutRouterActivity shortcutRouterActivity) {
        this.intent = intent;
        this.activity = shortcutRouterActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String str = (String) first;
        Bundle bundle = (Bundle) second;
        int code = ShortcutRouterActivity.routeCode;
        ArgChecks.checkParameter("<unused var>", str);
        ArgChecks.checkParameter("<unused var>", bundle);
        Intent intent = this.intent;
        // putExtra writes into the captured Intent itself, so the false value stays on that object
        // for any later use.
        intent.putExtra("lock", false);
        this.activity.handleIntent(intent);
        return kotlin.Unit.INSTANCE;
    }
}
