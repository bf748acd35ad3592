package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import x7.y_2;

public final class LaunchableAppsLambda extends g7.i_2 implements m7.e_2 {
    public final Context context;

    public LaunchableAppsLambda(Context context, e7.c_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final e7.c_2 create(Object value, e7.c_2 completion) {
        return new LaunchableAppsLambda(context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance through create, so the captured context is reused but
        // no state carries over between runs.
        return ((LaunchableAppsLambda) create((y_2) scope, (e7.c_2) completion)).invokeSuspend(a7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        O7.d_2.K(result);
        PackageManager packageManager = context.getPackageManager();
        n7.k_2.d("getPackageManager(...)", packageManager);
        // Flags 0 requests no extra package details; only packageName is read below.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        n7.k_2.d("getInstalledPackages(...)", installedPackages);
        Iterable iterable = installedPackages;
        Collection arrayList = new ArrayList();
        // keep only packages that can be launched
        for (Object item : iterable) {
            // Packages with no launch intent are dropped; the returned list keeps the original
            // order.
            if (packageManager.getLaunchIntentForPackage(((PackageInfo) item).packageName) != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
