/*
 * Widget entry point that behaves like MainActivity, except that back presses skip the rating
 * prompt, and that on creation it logs analytics events for the default home app and the device.
 */
package any.icon.ui;

import behavior.BackPassThrough;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import analytics.AnalyticsLogger;

public final class WidgetActivity extends MainActivity implements BackPassThrough {

    @Override
    public final void onCreate(Bundle bundle) {
        // The parent onCreate runs first, so the main screen is fully set up before the logging
        // starts.
        super.onCreate(bundle);
        // log the default home launcher and the device
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo info = getPackageManager().resolveActivity(intent, 0);
        String launcherPackage;
        // No resolved activity, or the platform package "android", counts as no default launcher
        // and is logged as null.
        if ((info != null ? info.activityInfo : null) == null || info.activityInfo.packageName.equals("android")) {
            launcherPackage = null;
        } else {
            launcherPackage = info.activityInfo.packageName;
        }
        // Dots become underscores, so a launcher package a.b.c logs "w_l_a_b_c", and no launcher
        // logs "w_l_null".
        AnalyticsLogger.logEvent("w_l_" + (launcherPackage != null ? launcherPackage.replace(".", "_") : null), null);
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // Logs one event of the form "w_d_<brand>_<model>_<release>" built from the Build fields.
        AnalyticsLogger.logEvent(new StringBuilder("w_d_").append(brand).append("_").append(model).append("_").append(release).toString(), null);
    }
}
