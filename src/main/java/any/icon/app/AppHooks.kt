package any.icon.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoadingFunction

/**
 * Holds, in its companion, the hooks that IconApp fills at start-up.
 */
class AppHooks private constructor() {

    /** Wraps a shortcut's target intent into the router intent that the shortcut launches. */
    fun interface IntentWrapper {
        fun wrap(intent: Intent, label: String?, from: String, bitmap: Bitmap?, lock: Boolean): Intent
    }

    /** Called when a shortcut was made; true when it showed something (e.g. an ad) itself. */
    fun interface SuccessDone {
        fun show(bitmap: Bitmap, label: String?, activity: AppCompatActivity): Boolean
    }

    companion object {
        /** The activity that pinned shortcuts start (ShortcutRouterActivity). */
        @JvmField
        var routerActivity: Class<*>? = null

        lateinit var intentWrapper: IntentWrapper

        lateinit var successDone: SuccessDone

        /** Adds the ad view to the icon editor. */
        @JvmField
        var editorAd: AdLoadingFunction? = null

        /** Builds the card list of the shortcut-success screen. */
        @JvmField
        var successCards: AdLoadingFunction? = null

        /** Runs before a shortcut is created. */
        @JvmField
        var beforeCreate: (suspend (Activity) -> Unit)? = null
    }
}
