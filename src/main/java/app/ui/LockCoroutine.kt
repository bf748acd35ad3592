/*
 * invoke() runs its two steps in order and touches views only after both are done. withContext
 * resumes in the scope's own context, so setImageBitmap and setBackgroundColor run there, while
 * loading stays on IO and the palette scan on Default. A null bitmap returns before any colour
 * work is done.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Set-up step of the lock screen, run in LockFragment's lifecycle scope: shows the shortcut's
 * cached icon (BitmapLoader, on IO) on a background of its colour (LightMutedColor). Without a
 * cached icon the screen stays as laid out.
 */
@Suppress("UNCHECKED_CAST")
class LockCoroutine(
    private val fragment: LockFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(
            Dispatchers.IO,
            BitmapLoader(fragment, null) as suspend CoroutineScope.() -> Bitmap?
        ) ?: return
        val color = withContext(
            Dispatchers.Default,
            LightMutedColor(bitmap, null) as suspend CoroutineScope.() -> Int
        )
        val binding = fragment.getBinding()
        binding.appIcon.setImageBitmap(bitmap)
        binding.bg.setBackgroundColor(color)
    }
}
