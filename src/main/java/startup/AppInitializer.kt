/*
 * Order matters inside initialize: the app is stored before PrefsStore is touched, because
 * PrefsStore's initializer asks AppHolder for the context.
 */
package startup

import android.app.Application
import app.core.AppHolder
import prefs.PrefsStore

/** The first step of IconApp.onCreate: makes the app context and saved settings ready for everything after it. */
object AppInitializer {
    @JvmStatic
    fun initialize(app: Application) {
        // An app set earlier is kept, so repeated calls keep the first one.
        if (AppHolder.app == null) {
            AppHolder.app = app
        }
        // Opens the settings file now, so later readers on any thread find it loaded.
        PrefsStore.prefs.all
    }
}
