/*
 * A base class for tasks whose body goes in safeRun. run calls it and catches any Throwable,
 * errors included, then logs the stack trace at warning level and reports the failure through
 * LogUtil. A Throwable from safeRun is never rethrown to the thread or executor that called run.
 */
package app.analytics;

import android.util.Log;

import app.util2.AppUtils;

public abstract class SafeRunnable implements Runnable {

	@Override
	public final void run() {
		try {
			safeRun();
		} catch (Throwable t) {
            AppUtils.logLong(Log.WARN, "Internal exception caught and handled by SafeRunnable.\n" + Log.getStackTraceString(t));
            Log.getStackTraceString(t);
            LogUtil.logError("SafeRunnableException", "Internal exception caught and handled by SafeRunnable.", t);
		}
	}

	public abstract void safeRun();
}
