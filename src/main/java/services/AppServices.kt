/*
 * Holds no state; initialize only writes one info log line naming the app's package, and it may be
 * called any number of times.
 */
package services

import android.app.Application
import android.util.Log

/**
 * Starts the app's hosted services. The Firebase services that the app used are not served to
 * this build (analytics go to analytics.AnalyticsLogger, remote config to its stand-in), so
 * there is nothing to start beyond noting it.
 */
object AppServices {
    @JvmStatic
    fun initialize(app: Application) {
        Log.i("AppServices", "services ready for ${app.packageName}")
    }
}
