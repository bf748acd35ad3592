package app.ads.banner

import android.content.Context

import any.icon.database.app.AppBean

import com.google.android.gms.internal.ads.gw

import x7.H_2

import kotlinx.coroutines.withContext

class ShortcutLauncher(
    private val appBean: AppBean,
    private val sink: gw,
    private val context: Context
) {
    /**
     * Runs the whole icon build in the H_2.b context and suspends until it finishes.
     */
    suspend fun run() = withContext(H_2.b) {
        CreateShortcutTask(appBean, sink, context).run()
    }
}
