/*
 * Pins a home-screen shortcut for the fragment's createBean intent with a prepared bitmap and
 * label. It reads the label from the shared ref once at the start and logs analytics, including an
 * event named after the default launcher. An empty label is replaced with a single space, and
 * ShortcutPinner runs last, on the main dispatcher.
 */
package app.icon.picker

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import analytics.AnalyticsLogger
import app.core.AppHolder
import app.shortcut.MultiCaseLambda
import app.shortcut.ShortcutPinner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateHomeShortcut(
    private val fragment: IconBannerFragment,
    private val bitmap: Bitmap,
    private val labelRef: Ref.ObjectRef<String>
) {
    suspend fun run() {
        val context = fragment.requireContext()
        val intent = fragment.createBean.intent!!
        val label = labelRef.element
        val pinSupported = IconBannerFragment.pinRequested
        // A failure while logging "add_to_home" is ignored so pinning still goes ahead.
        try {
            AnalyticsLogger.logEvent(
                "add_to_home",
                MultiCaseLambda(label, 0, intent)
            )
        } catch (_: Throwable) {
        }
        // Default launcher package; "android" is the chooser, so it counts as none
        val homeIntent = Intent("android.intent.action.MAIN")
        homeIntent.addCategory("android.intent.category.HOME")
        val info = AppHolder.getContext().packageManager.resolveActivity(homeIntent, 0)
        val launcherPackage =
            if (info?.activityInfo == null || info.activityInfo.packageName.equals("android")) null
            else info.activityInfo.packageName
        AnalyticsLogger.logEvent(
            "c_l_" + launcherPackage?.replace(".", "_"),
            null
        )
        val compatLabel = Ref.ObjectRef<String>()
        compatLabel.element = label
        // TextUtils.isEmpty is true for both null and "", so either becomes " ".
        if (TextUtils.isEmpty(label)) {
            compatLabel.element = " "
        }
        AnalyticsLogger.logEvent("create_shortcut", null)
        // Whatever dispatcher the caller used, the pin request is built and sent on the main
        // thread.
        withContext(Dispatchers.Main) {
            ShortcutPinner(
                intent,
                compatLabel.element,
                bitmap,
                pinSupported,
                context
            ).pinShortcut()
        }
    }
}
