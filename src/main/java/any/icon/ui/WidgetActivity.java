package any.icon.ui;

import behavior.BackPassThrough;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.ads.v9;

import analytics.AnalyticsLogger;

import text.StringReplaceKt;

public final class WidgetActivity extends MainActivity implements BackPassThrough {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // log the default home launcher and the device
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo info = getPackageManager().resolveActivity(intent, 0);
        String launcherPackage;
        if ((info != null ? info.activityInfo : null) == null || info.activityInfo.packageName.equals("android")) {
            launcherPackage = null;
        } else {
            launcherPackage = info.activityInfo.packageName;
        }
        AnalyticsLogger.logEvent("w_l_" + (launcherPackage != null ? StringReplaceKt.replace(launcherPackage, ".", "_") : null), null);
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        AnalyticsLogger.logEvent(v9.y("w_d_", brand, "_", model, "_").append(release).toString(), null);
    }
}
