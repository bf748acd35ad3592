/*
 * A counter of screen openings, kept in the shared prefs.
 */
package tasks

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsStore

/** How many times a screen that runs these tasks (e.g. the shortcut router) was opened; the rate-app prompt reads it. */
const val OPEN_TIMES = "open_times"

/** The work shared by every screen when it opens: counts the opening. */
suspend fun runActivityTasks(activity: Activity) {
    withContext(Dispatchers.IO) {
        val prefs = PrefsStore.prefs
        // Reads and then writes the count on the IO dispatcher; an absent count reads as 0, so the
        // first opening stores 1, and a stored 4 becomes 5.
        prefs.edit().putLong(OPEN_TIMES, prefs.getLong(OPEN_TIMES, 0L) + 1L).apply()
    }
}
