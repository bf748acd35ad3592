package com.google.android.gms.internal.measurement

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import app.ads.AdLoadingFunction

/**
 * Holds, in its companion, the hooks that IconApp fills at start-up, plus two small helpers.
 */
class u1_2 private constructor() {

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
        var b: Class<*>? = null
        val tActivity_: Class<*>
            get() = b!!

        lateinit var c: IntentWrapper
        val intentWrapper_: IntentWrapper
            get() = c

        lateinit var d: SuccessDone

        /** Adds the ad view to the icon editor. */
        @JvmField
        var e: AdLoadingFunction? = null

        /** Builds the card list of the shortcut-success screen. */
        @JvmField
        var f: AdLoadingFunction? = null

        /** Runs before a shortcut is created. */
        @JvmField
        var g_2: (suspend (Activity) -> Unit)? = null

        @JvmStatic
        fun m(drawable: Drawable, width: Int, height: Int): Bitmap = drawable.toBitmap(width, height)

        @JvmStatic
        fun h(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    }
}
