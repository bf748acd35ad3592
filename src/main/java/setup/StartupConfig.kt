/*
 * Optional crash logging, set up once at start.
 */
package setup

import android.app.Application
import analytics.AnalyticsLogger

/** Start-up options; install applies them. When enabled, uncaught crashes are logged before the app dies. */
class StartupConfig {
    var enabled: Boolean = false

    fun install(app: Application) {
        if (!enabled) return
        // The handler in place at install time is kept and called after logging, so any earlier
        // handling still runs; calling install twice wraps twice and logs each crash twice.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            AnalyticsLogger.logEvent("app_crash") { it["error"] = error.toString() }
            previous?.uncaughtException(thread, error)
        }
    }
}
