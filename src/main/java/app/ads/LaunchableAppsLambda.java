/*
 * Coroutine body that returns the installed packages for which the package manager offers a launch
 * intent. create makes a fresh instance that carries the same context, and invoke runs that
 * instance straight through invokeSuspend with Unit; the body contains no suspension point, so it
 * finishes in that call.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import checks.ArgChecks;

public final class LaunchableAppsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Used only to reach the package manager; each copy made by create shares it.
     */
    public final Context context;

    public LaunchableAppsLambda(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LaunchableAppsLambda(context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchableAppsLambda) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in on resumption is rethrown before any work.
        kotlin.ResultKt.throwOnFailure(result);
        PackageManager packageManager = context.getPackageManager();
        ArgChecks.checkExpression("getPackageManager(...)", packageManager);
        // Flags 0 asks for no extra package details.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        ArgChecks.checkExpression("getInstalledPackages(...)", installedPackages);
        List<PackageInfo> launchable = new ArrayList<>();
        // keep only packages that can be launched
        for (PackageInfo info : installedPackages) {
            // Packages with no launcher entry return null and are dropped; kept entries stay in
            // the order the package manager listed them.
            if (packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                launchable.add(info);
            }
        }
        return launchable;
    }
}
