/*
 * Builds the home-screen views of pinned icon widgets from data stored per widget id. update first
 * makes sure the widget has its own saved data, moving the shared "current" data under the id if
 * needed. It then renders either the saved icon, label and launch intent, or a placeholder whose
 * tap opens WidgetActivity. receiver is shared state left by the pin flow; manager is looked up
 * again on each read.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import any.box.c.R
import any.icon.ui.WidgetActivity
import app.core.AppHolder
import app.util2.AppUtils
import java.io.File
import results.IconWidgetSuccess

/** The icon widgets: the app's AppWidgetManager, the pending pin receiver, and the widget views. */
object AppWidgetHolder {
    val manager: AppWidgetManager
        get() = AppWidgetManager.getInstance(AppHolder.getContext())

    /** Receiver of the launcher's answer to the last pin request; replaced by each new request. */
    var receiver: BroadcastReceiver? = null

    /**
     * Shows the saved icon and label in widget [id]; a tap opens the saved (wrapped) intent. A widget
     * just pinned from the sheet takes the data saved under "current"; one with nothing saved opens
     * WidgetActivity (action "<package>.CONFIG_ICON_WIDGET") to choose its icon.
     */
    fun update(context: Context, manager: AppWidgetManager, id: Int) {
        val key = id.toString()
        // Looks for an entry named after the id in the app's private icon_widget directory.
        if (!File(context.getDir("icon_widget", 0), key).exists()) {
            // A failed move is swallowed, leaving nothing saved, so the widget falls through to
            // the placeholder.
            runCatching { AppUtils.moveDirectory(context, "current", key) }
        }
        val views = RemoteViews(context.packageName, R.layout.icon_widget_preview)
        // Any result other than IconWidgetSuccess, including a failed load, is treated as no data.
        val data = AppUtils.loadIconWidget(context, key) as? IconWidgetSuccess
        val intent = if (data == null) {
            // No icon saved for this widget yet: a tap opens WidgetActivity to choose one.
            views.setTextViewText(R.id.label, context.getString(R.string.icon_widget_name))
            Intent(context.packageName + ".CONFIG_ICON_WIDGET")
                .setClass(context, WidgetActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        } else {
            (data.items[0] as Bitmap?)?.let { views.setImageViewBitmap(R.id.icon, it) }
            // items holds the optional bitmap, then the label, then an intent URI string; a null
            // bitmap leaves the layout's own image. A malformed URI makes parseUri throw out of
            // update.
            views.setTextViewText(R.id.label, data.items[1] as String)
            Intent.parseUri(data.items[2] as String, 0)
        }
        // The widget id is the request code because PendingIntents match on the intent without its
        // extras. Two unconfigured widgets, say 5 and 7, differ only in their extra; with one
        // shared code, FLAG_UPDATE_CURRENT would give both the last id.
        views.setOnClickPendingIntent(
            R.id.icon_widget,
            PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        manager.updateAppWidget(id, views)
    }
}
