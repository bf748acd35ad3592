package app.shortcut2

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import any.icon.app.AppHooks
import kotlinx.coroutines.delay
import android.graphics.drawable.Animatable

/**
 * Cards appear about 1600 ms after the call: 300 ms before start, 1000 ms after, then 300 ms after
 * the motion layout has run to its end.
 */
suspend fun previewSave(starter: Animatable?, fragment: ShortcutSuccessDialog) {
    delay(300L)

    starter?.start()

    delay(1000L)

    val bitmap = fragment.bitmap
    // Without a bitmap, show is skipped and the layout step still runs.
    if (bitmap != null) {
        AppHooks.successDone.show(
            bitmap,
            fragment.label,
            fragment.requireActivity() as AppCompatActivity
        )
        if (false) {
            fragment.animationPending = true
            return
        }
    }

    val motionLayout = fragment.binding.motionLayout as MotionLayout

    motionLayout.transitionToEnd()

    delay(300L)

    ShortcutSuccessDialog.populateCards(fragment)
}
