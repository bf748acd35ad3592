package app.shortcut2

import androidx.constraintlayout.motion.widget.MotionLayout
import kotlinx.coroutines.delay

/**
 * Waits 100 ms, runs the motion layout to its end, then 300 ms more before populating cards.
 */
suspend fun previewReveal(fragment: ShortcutSuccessDialog) {
    delay(100L)

    val motionLayout = fragment.binding.motionLayout as MotionLayout

    motionLayout.transitionToEnd()

    delay(300L)

    ShortcutSuccessDialog.populateCards(fragment)
}
