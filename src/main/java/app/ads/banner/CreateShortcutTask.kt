package app.ads.banner

import android.content.Context

import androidx.emoji2.text.n_2

import any.box.shortcut.database.create.CreateIconBean
import any.icon.database.app.AppBean

import com.google.android.gms.internal.ads.gw
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.play_billing.B

import shortcut.CreateBean
import system.PackageManagerHolder
import O7.l_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a shortcut bean from an installed app's icon, main colour and label, then hands it to
 * ExecutorFactory.
 */
class CreateShortcutTask(
    private val appBean: AppBean,
    private val sink: gw,
    private val context: Context
) {
    suspend fun run() {
        // Any exception, such as an uninstalled package, silently drops the shortcut, because
        // onSuccess runs only when every step succeeded.
        runCatching {
            val drawable = l_2.s().packageManager.getApplicationIcon(appBean.pkg)
            val bitmap = u1_2.m(drawable, 200, 200)
            val iconBytes = B.b(bitmap)
            val palette = n_2(bitmap).a()
            val mainSwatch = palette.d
            // -13728524 means "no colour yet": try the next palette target
            var iconColor = mainSwatch?.d ?: -13728524
            if (iconColor == -13728524) {
                iconColor = palette.a(w1.f_2.h, -13728524)
            }
            if (iconColor == -13728524) {
                iconColor = palette.a(w1.f_2.e, -13728524)
            }
            if (iconColor == -13728524) {
                iconColor = palette.a(w1.f_2.f, -13728524)
            }
            // This is null when the package has no launcher activity, and the null intent is
            // passed on unchanged.
            val intent = PackageManagerHolder.packageManager.getLaunchIntentForPackage(appBean.pkg)
            val eventId = "pkg:${appBean.pkg}"
            val iconBean = CreateIconBean(eventId, false, 0, 0f, iconColor, iconBytes, null, 0f, 0)
            CreateBean(appBean.label, intent, iconBean)
        }.onSuccess { bean ->
            withContext(Dispatchers.Main) {
                // Icon work is done first, and ExecutorFactory always runs afterwards on the main
                // thread.
                ExecutorFactory(sink, bean, context).run()
            }
        }
    }
}
