/*
 * Asks the launcher to pin an icon widget showing the fragment's current icon and label. It
 * renders the icon view to a bitmap and wraps the createBean intent with a random "_id_" whose
 * bitmap is cached in the background. The widget data is saved under the key "current", and any
 * earlier ShortcutSuccessReceiver held in AppWidgetHolder.receiver is swapped for a new one.
 * requestPinAppWidget comes last, so the receiver is registered before the launcher can broadcast
 * "action_broadcast_icon_widget" through the success PendingIntent.
 */
package app.icon.picker

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.widget.RemoteViews
import any.box.c.R
import any.box.core.appwidget.IconWidgetProvider
import analytics.AnalyticsLogger
import androidx.core.content.ContextCompat
import app.core.AppHolder
import app.shortcut.SaveIconToCache
import app.shortcut.ShortcutSuccessReceiver
import app.util2.AppUtils
import app.widget.AppWidgetHolder
import any.icon.app.AppHooks
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PinIconWidget(private val fragment: IconBannerFragment) {
    suspend fun run() {
        fragment.showProgressAndInvoke()
        AnalyticsLogger.logEvent(
            "create_shortcut_add_icon_widget",
            IconBindingAction(fragment, 1)
        )
        val model = fragment.binding
        val iconWidth = model.icon.width
        val iconBitmap = Bitmap.createBitmap(
            iconWidth,
            model.icon.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(iconBitmap)
        model.icon.draw(canvas)
        // With the checkbox unchecked, the widget label is a single space rather than the typed
        // text.
        val labelText = model.label.text.toString().let { label ->
            if (model.checkbox.isChecked) label
            else " "
        }
        // A detached fragment ends the run here, after progress has been shown and the click
        // logged, but before anything is saved or pinned.
        val ctx = fragment.context ?: return
        val intent = AppHooks.intentWrapper.wrap(
            fragment.createBean.intent!!,
            labelText,
            "icon_widget",
            iconBitmap,
            IconBannerFragment.pinRequested
        ) as Intent
        val iconStamp = UUID.randomUUID().toString()
        intent.putExtra("_id_", iconStamp)
        // The same key is on the intent and in the cache, and nothing waits for this write before
        // pinning.
        GlobalScope.launch(Dispatchers.IO, block = SaveIconToCache(iconBitmap, iconStamp, null) as suspend CoroutineScope.() -> Unit)
        // Default launcher package; "android" is the chooser, so it counts as none
        val homeIntent = Intent("android.intent.action.MAIN")
        homeIntent.addCategory("android.intent.category.HOME")
        val info = AppHolder.getContext().packageManager.resolveActivity(homeIntent, 0)
        val launcherPackage =
            if (info?.activityInfo == null || info.activityInfo.packageName.equals("android")) null
            else info.activityInfo.packageName
        // Launcher "a.b" logs "c_iw_a_b"; with no default launcher the name is "c_iw_null".
        AnalyticsLogger.logEvent(
            "c_iw_" + launcherPackage?.replace(".", "_"), null
        )
        AppUtils.saveIconWidget(ctx, "current", iconBitmap, labelText, intent)
        val shadow = ComponentName(
            AppHolder.getContext(),
            IconWidgetProvider::class.java
        )
        var shadowIntent: PendingIntent? = null
        // Without pin support no callback is built, and requestPinAppWidget then returns false.
        if (AppWidgetHolder.manager.isRequestPinAppWidgetSupported) {
            val intentAction = "action_broadcast_icon_widget"
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs;
            // FLAG_IMMUTABLE is required from Android 12.
            shadowIntent = PendingIntent.getBroadcast(
                AppHolder.getContext(), 0, Intent(intentAction),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver this context never
        // registered; that is swallowed so the new one can still be set up.
        try {
            val r = AppWidgetHolder.receiver
            if (r != null) {
                ctx.unregisterReceiver(r)
            }
        } catch (_: Throwable) {
        }
        AppWidgetHolder.receiver = null
        val receiver = ShortcutSuccessReceiver(ctx, iconBitmap, labelText, 1)
        AppWidgetHolder.receiver = receiver
        // The PendingIntent is sent with this app's identity, so a not-exported receiver still
        // gets the broadcast.
        ContextCompat.registerReceiver(
            ctx,
            receiver,
            IntentFilter("action_broadcast_icon_widget"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val manager = AppWidgetHolder.manager
        val bundle = Bundle()
        // "appWidgetPreview" is AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, the view the launcher
        // shows in its pin dialog.
        val preview = RemoteViews(
            ctx.packageName,
            R.layout.icon_widget_preview
        )
        preview.setImageViewBitmap(R.id.icon, iconBitmap)
        preview.setTextViewText(R.id.label, labelText)
        bundle.putParcelable(
            "appWidgetPreview",
            preview
        )
        manager.requestPinAppWidget(
            shadow,
            bundle,
            shadowIntent
        )
    }
}
