package app.ads.banner

import android.content.Context

import any.icon.database.app.AppBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutLauncher(
    private val appBean: AppBean,
    private val sink: AppItemBinder,
    private val context: Context
) {
    /**
     * Runs the whole icon build on the IO dispatcher and suspends until it finishes.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        CreateShortcutTask(appBean, sink, context).run()
    }
}
