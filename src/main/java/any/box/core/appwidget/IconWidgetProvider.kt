package any.box.core.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.widget.AppWidgetHolder

/** The icon widget (manifest receiver, xml/icon_widget_info): a saved icon and label that open a shortcut. */
class IconWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            AppWidgetHolder.update(context, appWidgetManager, id)
        }
    }
}
