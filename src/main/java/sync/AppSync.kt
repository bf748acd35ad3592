/*
 * Reconciles the _app table with the device's launchable apps. installedApps turns the launchable
 * package list into AppBean rows. syncInstalledApps diffs those rows against the stored ones, then
 * deletes and upserts in one transaction. A shared lock keeps two syncs from interleaving.
 */
package sync

import android.content.Context
import android.content.pm.PackageInfo
import androidx.room.RoomDatabase
import any.icon.database.app.AppBean
import any.icon.database.app.AppDatabase
import app.ads.LaunchableAppsLambda
import kotlinx.coroutines.GlobalScope

/** Keeps the `_app` table equal to the launchable apps installed on the device. */
object AppSync {
    /**
     * Guards the whole read, diff and write, so overlapping calls run one after another.
     */
    private val lock = Any()

    /** The launchable installed apps (LaunchableAppsLambda, which never suspends), as rows of `_app`. */
    fun installedApps(context: Context): List<AppBean> {
        val pm = context.packageManager
        @Suppress("UNCHECKED_CAST")
        val launchable = LaunchableAppsLambda(context, null).invoke(GlobalScope, null) as List<PackageInfo>
        return launchable
            .map { info ->
                val label = info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName
                // The label falls back to the package name when the application info is missing.
                AppBean(info.packageName, label, info.versionCode)
            }
    }

    /** Adds new apps, updates changed ones and removes uninstalled ones. Blocking: call off the main thread. */
    fun syncInstalledApps(context: Context) = synchronized(lock) {
        val installed = installedApps(context).associateBy { it.pkg }
        val db = AppDatabase.factory.value as RoomDatabase
        val stored = HashMap<String, AppBean>()
        db.query("SELECT pkg_, label_, version_ FROM _app", null).use { c ->
            while (c.moveToNext()) {
                stored[c.getString(0)] = AppBean(c.getString(0), c.getString(1), c.getInt(2))
            }
        }
        // These are packages that are stored but no longer installed; for example, stored {a, b}
        // and installed {b, c} give {a}.
        val removed = stored.keys - installed.keys
        // A new package has no stored bean, so it always counts; a stored package counts when
        // AppBean equality says the two beans differ.
        val changed = installed.values.filter { stored[it.pkg] != it }
        // When nothing differs, the early return skips opening a write transaction.
        if (removed.isEmpty() && changed.isEmpty()) return@synchronized
        // The deletes and upserts commit together or not at all.
        db.runInTransaction {
            val sql = db.openHelper.writableDatabase
            for (pkg in removed) {
                sql.execSQL("DELETE FROM _app WHERE pkg_ = ?", arrayOf<Any?>(pkg))
            }
            for (app in changed) {
                sql.execSQL(
                    "INSERT OR REPLACE INTO _app (pkg_, label_, version_) VALUES (?, ?, ?)",
                    arrayOf<Any?>(app.pkg, app.label, app.version)
                )
            }
        }
    }
}
