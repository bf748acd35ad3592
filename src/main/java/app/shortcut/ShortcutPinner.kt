/*
 * Pins a home-screen shortcut with the given label and icon that launches the wrapped intent.
 * pinShortcut() wraps the intent and tags it with a fresh UUID that also keys the cached icon,
 * then takes one of two paths. On API 26+ launchers with pin support, it registers a
 * ShortcutSuccessReceiver and calls requestPinShortcut with a broadcast callback. Otherwise, it
 * sends the legacy install broadcast and, when an activity is found, posts "shortcut_success" and
 * starts ShortcutResultLauncher. ShortcutSuccessReceiver.pending is shared across calls: each
 * request unregisters and replaces the last one.
 */
package app.shortcut

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import app.core.AppHolder
import app.shortcut2.ShortcutResultLauncher
import toast.ToastHelper
import navigation.ActivityFinder
import any.icon.app.AppHooks
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

class ShortcutPinner(
    val intent: Intent,
    val label: String,
    val icon: Bitmap,
    val useAdaptive: Boolean,
    val context: Context,
) {
    suspend fun pinShortcut() {
        val launcherIntent =
            AppHooks.intentWrapper.wrap(intent, label, "launcher", icon, useAdaptive)

        // A new UUID per call keeps each cached icon and each "_id_" extra distinct, even for the
        // same intent and label.
        val id = UUID.randomUUID().toString()

        launcherIntent.putExtra("_id_", id)

        // Not awaited: the icon is cached under the same id as the "_id_" extra, and the write may
        // finish after the shortcut is pinned.
        GlobalScope.launch(Dispatchers.IO, block = SaveIconToCache(icon, id, null) as suspend CoroutineScope.() -> Unit)

        // On API 26+ with pin support this branch always returns, so the legacy broadcast is never
        // sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            (AppHolder.getContext().getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager).isRequestPinShortcutSupported
        ) {
            // The outer test asked the application context's ShortcutManager; this one asks the
            // given context's, so the toast is shown only when the two answers differ.
            if ((context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager).isRequestPinShortcutSupported) {
                // The !! throws NullPointerException when AppHooks.routerActivity is unset.
                val componentName = ComponentName(context.packageName, AppHooks.routerActivity!!.name)
                // The id is the current time in milliseconds, separate from the UUID in "_id_";
                // two requests in the same millisecond would share it.
                val shortcutInfo = ShortcutInfoCompat.Builder(context, System.currentTimeMillis().toString())
                    .setIcon(IconCompat.createWithBitmap(icon))
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setDisabledMessage("cc")
                    .setActivity(componentName)
                    .setIntent(launcherIntent)
                    .build()

                // Replace any receiver left from an earlier pin request
                try {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is no
                    // longer registered; the catch swallows that and any other error.
                    ShortcutSuccessReceiver.pending?.let {
                        context.unregisterReceiver(it)
                    }
                } catch (_: Throwable) {
                }
                // Cleared even if unregistering threw.
                ShortcutSuccessReceiver.pending = null
                val callbackIntent = Intent("android.intent.action.CREATE_SHORTCUT")
                // Stored before registering, so the next request can find and unregister it.
                ShortcutSuccessReceiver.pending = ShortcutSuccessReceiver(context, icon, label, 0)
                // Registered before requestPinShortcut so the launcher's callback cannot arrive
                // before a receiver exists.
                ContextCompat.registerReceiver(
                    context,
                    ShortcutSuccessReceiver.pending,
                    IntentFilter("android.intent.action.CREATE_SHORTCUT"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                // Fixed request code 99 and an extra-free intent mean every request yields the
                // same PendingIntent; the launcher fires it once the shortcut is pinned.
                val intentSender = PendingIntent.getBroadcast(
                    context,
                    99,
                    callbackIntent,
                    PendingIntent.FLAG_IMMUTABLE
                ).intentSender
                // Returns at once; the launcher fires the IntentSender only if the shortcut is
                // actually pinned, so a declined request reaches no receiver.
                ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, intentSender)
            } else {
                ToastHelper.show("Your Launcher does not support shortcuts!")
            }
            return
        }

        // Launchers without pinned shortcut support get the legacy install broadcast
        val randomNumber = (0 until Int.MAX_VALUE).random()
        launcherIntent.putExtra("random", randomNumber)
        val shortcut = Intent()
        // The three extras carry the icon bitmap, the intent to launch and the name that the
        // legacy install broadcast expects.
        shortcut.putExtra("android.intent.extra.shortcut.ICON", icon)
        shortcut.putExtra("android.intent.extra.shortcut.INTENT", launcherIntent)
        shortcut.putExtra("android.intent.extra.shortcut.NAME", label)
        shortcut.action = "com.android.launcher.action.INSTALL_SHORTCUT"
        context.sendBroadcast(shortcut)
        // Without an activity, neither the success event nor the result step happens, although the
        // broadcast has already been sent.
        val activity = ActivityFinder.find(context)
        if (activity != null) {
            // The legacy broadcast returns no result, so success is posted without any
            // confirmation from the launcher.
            LiveEventBus.get<Any>("shortcut_success").post(1)
            try {
                // launchWhenResumed waits until the activity is resumed; the catch covers only
                // starting the coroutine, not errors thrown inside ShortcutResultLauncher.
                activity.lifecycleScope.launchWhenResumed(
                    ShortcutResultLauncher(activity, icon, label, null) as suspend CoroutineScope.() -> Unit
                )
            } catch (_: Throwable) {
            }
        }
    }
}
