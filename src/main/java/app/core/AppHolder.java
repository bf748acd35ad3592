/*
 * Static access point for the application object, its main-thread handler and the stored lock
 * pattern. getContext returns null until app has been assigned.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import prefs.PrefsStore;

/** The running application and its main-thread handler, set by IconApp.attachBaseContext. */
public final class AppHolder {

    public static Application app;
    public static Handler handler;

    private AppHolder() {
    }

    public static Context getContext() {
        return app;
    }

    /** The pattern that locks shortcuts, or null when the user has set none. */
    public static String getLockCode() {
        return PrefsStore.prefs.getString(PrefsStore.LOCK_CODE, null);
    }
}
