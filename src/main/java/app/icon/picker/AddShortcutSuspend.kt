/*
 * Renders the fragment's icon view into a bitmap, takes the label text, and sends the result down
 * one of three paths. If the host is a WidgetActivity started with the package's
 * CONFIG_ICON_WIDGET action, it saves and refreshes that widget, then finishes. If the host is a
 * WidgetActivity started any other way, it returns a legacy shortcut result and finishes. Any
 * other host hands the work to CreateHomeShortcut on the activity's lifecycle scope. Both widget
 * paths tag the wrapped createBean intent with a random "_id_" and cache the bitmap under the same
 * key in the background.
 */
package app.icon.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsLogger
import app.core.AppHolder
import any.icon.ui.WidgetActivity
import app.shortcut.SaveIconToCache
import app.util2.AppUtils
import app.widget.AppWidgetHolder
import any.icon.app.AppHooks
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AddShortcutSuspend(private val fragment: IconBannerFragment) {
    suspend fun run() {
        fragment.showProgressAndInvoke()
        AnalyticsLogger.logEvent(
            "create_shortcut_add_home",
            IconBindingAction(fragment, 5)
        )
        val bindingWrapper = fragment.binding
        // The size comes from the icon view's current width and height, so createBitmap throws
        // IllegalArgumentException if the view reports zero for either, for example before layout.
        val rawBitmap =
            Bitmap.createBitmap(
                bindingWrapper.icon.width,
                bindingWrapper.icon.height,
                Bitmap.Config.ARGB_8888
            )
        val nativeCanvas = Canvas(rawBitmap)
        bindingWrapper.icon.draw(nativeCanvas)
        // Held in a ref so the home-screen task reads the same label
        val labelText = Ref.ObjectRef<String>()
        labelText.element = bindingWrapper.label.text
            .toString()
        // With the checkbox off, the label becomes a single space, and every branch below passes
        // that space on as the name.
        if (!bindingWrapper.checkbox.isChecked)
            labelText.element = " "
        if (fragment.requireActivity() is WidgetActivity) {
            val configAction =
                fragment.requireActivity().packageName + ".CONFIG_ICON_WIDGET"
            // Only the action packageName + ".CONFIG_ICON_WIDGET" counts as configuring an
            // existing widget; any other WidgetActivity launch falls through to the legacy result.
            val isConfig = configAction == fragment.requireActivity().intent.action
            if (isConfig) {
                // "appWidgetId" is the string behind AppWidgetManager.EXTRA_APPWIDGET_ID; if the
                // extra is missing, the id is 0, saved as "0".
                val idx = fragment.requireActivity().intent.getIntExtra(
                    "appWidgetId",
                    0
                )
                val compatContext = AppHolder.getContext()
                val widgetId = idx.toString()
                val labelValue = labelText.element
                val payloadIntent = AppHooks.intentWrapper.wrap(
                    fragment.createBean.intent!!,
                    labelText.element,
                    "icon_widget",
                    rawBitmap,
                    IconBannerFragment.pinRequested
                ) as Intent
                // The key ties the intent extra to the bitmap that SaveIconToCache stores; in
                // GlobalScope that write outlives finish() below, and nothing waits for it.
                val iconKey = UUID.randomUUID().toString()
                payloadIntent.putExtra("_id_", iconKey)
                GlobalScope.launch(Dispatchers.IO, block = SaveIconToCache(rawBitmap, iconKey, null) as suspend CoroutineScope.() -> Unit)
                AppUtils
                    .saveIconWidget(compatContext,
                        widgetId,
                        rawBitmap,
                        labelValue,
                        payloadIntent
                    )
                val manager = AppWidgetHolder.manager
                AppWidgetHolder.update(
                    AppHolder.getContext(),
                    manager,
                    idx
                )
                // Returning here keeps the home-screen path at the end from also running.
                fragment.requireActivity().finish()
                return
            }
            val legacy = Intent()
            val legacyBeanIntent = AppHooks.intentWrapper.wrap(
                fragment.createBean.intent!!,
                labelText.element,
                "widget",
                rawBitmap,
                IconBannerFragment.pinRequested
            ) as Intent
            val legacyKey = UUID.randomUUID().toString()
            legacyBeanIntent.putExtra("_id_", legacyKey)
            GlobalScope.launch(Dispatchers.IO, block = SaveIconToCache(rawBitmap, legacyKey, null) as suspend CoroutineScope.() -> Unit)
            legacy.putExtra(
                Intent.EXTRA_SHORTCUT_INTENT,
                legacyBeanIntent
            )
            legacy.putExtra(
                Intent.EXTRA_SHORTCUT_NAME, labelText.element
            )
            legacy.putExtra(Intent.EXTRA_SHORTCUT_ICON, rawBitmap)
            // RESULT_OK with EXTRA_SHORTCUT_INTENT, NAME and ICON is the legacy way a launcher
            // receives a shortcut from a picker activity.
            fragment.requireActivity().setResult(
                Activity.RESULT_OK,
                legacy
            )
            fragment.requireActivity().finish()
            return
        }
        // requireActivity throws IllegalStateException when the fragment is detached, and the
        // empty catch makes that a silent no-op.
        try {
            val requester = fragment.requireActivity()
            requester.lifecycleScope.launch {
                // CreateHomeShortcut gets the same bitmap and label ref, so it sees the space
                // substitution made above.
                CreateHomeShortcut(fragment, rawBitmap, labelText).run()
            }
        } catch (_: Throwable) {
        }
    }
}
