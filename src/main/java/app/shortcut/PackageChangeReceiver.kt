/*
 * Starts the installed-app sync on a GlobalScope IO coroutine, which is not awaited and may
 * outlive onReceive, then calls IconPackRefresher.refresh() directly on the receiving thread.
 */
package app.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import iconpack.IconPackRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sync.AppSync

/** On an app being added, replaced or removed: refreshes the installed-app table and the icon packs. */
object PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val app = context.applicationContext
        GlobalScope.launch(Dispatchers.IO) { AppSync.syncInstalledApps(app) }
        IconPackRefresher.refresh()
    }
}
