/*
 * Lets a view react to window insets. applyInsets installs a listener that wraps each
 * WindowInsetsCompat in a BarInsets, which exposes the system-bar edges, and the block's return
 * value becomes the listener's result.
 */
package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The system-bar insets handed to an [applyInsets] block. */
class BarInsets(val windowInsets: WindowInsetsCompat) {
    /**
     * Read once per dispatch, when the wrapper is built; the four getters return these stored
     * values.
     */
    private val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    val left: Int get() = bars.left
    val top: Int get() = bars.top
    val right: Int get() = bars.right
    val bottom: Int get() = bars.bottom

    /** Ends the block; the insets go on unchanged to the view's children. */
    fun consume(): WindowInsetsCompat = windowInsets
}

/** Runs [block] with this view and its system-bar insets each time insets are applied. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.applyInsets(block: (T, BarInsets) -> WindowInsetsCompat) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> block(v as T, BarInsets(insets)) }
    // An attached view may already have had its insets dispatched before this listener existed, so
    // it asks for a new pass.
    if (ViewCompat.isAttachedToWindow(this)) ViewCompat.requestApplyInsets(this)
}
