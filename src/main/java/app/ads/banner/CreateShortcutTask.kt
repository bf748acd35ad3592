package app.ads.banner

import android.content.Context

import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

import any.box.shortcut.database.create.CreateIconBean
import any.icon.database.app.AppBean

import app.core.AppHolder

import androidx.core.graphics.drawable.toBitmap

import bean.CreateBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a shortcut bean from an installed app's icon, main colour and label, then hands it to
 * ShortcutDialogLauncher.
 */
class CreateShortcutTask(
    private val appBean: AppBean,
    private val sink: AppItemBinder,
    private val context: Context
) {
    suspend fun run() {
        // Any exception, such as an uninstalled package, silently drops the shortcut, because
        // onSuccess runs only when every step succeeded.
        runCatching {
            val drawable = AppHolder.getContext().packageManager.getApplicationIcon(appBean.pkg)
            val bitmap = drawable.toBitmap(200, 200)
            val palette = Palette.from(bitmap).generate()
            val mainSwatch = palette.dominantSwatch
            // -13728524 means "no colour yet": try the next palette target
            var iconColor = mainSwatch?.rgb ?: -13728524
            if (iconColor == -13728524) {
                iconColor = palette.getColorForTarget(Target.VIBRANT, -13728524)
            }
            if (iconColor == -13728524) {
                iconColor = palette.getColorForTarget(Target.MUTED, -13728524)
            }
            if (iconColor == -13728524) {
                iconColor = palette.getColorForTarget(Target.DARK_VIBRANT, -13728524)
            }
            // This is null when the package has no launcher activity, and the null intent is
            // passed on unchanged.
            val intent = AppHolder.getContext().packageManager.getLaunchIntentForPackage(appBean.pkg)
            val eventId = "pkg:${appBean.pkg}"
            val iconBean = CreateIconBean(eventId, false, 0, 1f, iconColor, iconColor, "mask_null", 0f, 0)
            CreateBean(appBean.label, intent, iconBean)
        }.onSuccess { bean ->
            withContext(Dispatchers.Main) {
                // Icon work is done first, and ShortcutDialogLauncher always runs afterwards on the main
                // thread.
                (ShortcutDialogLauncher(sink, bean, context, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }
}
