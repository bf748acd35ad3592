/*
 * One object fills two roles. It is a Glide model loader factory that turns String models into
 * Drawable loads through StringModelLoader, and it is the entry point that saves an icon image and
 * reports the outcome.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import analytics.AnalyticsLogger
import any.box.c.R
import app.icon.picker.IconState
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outcome.Failure
import outcome.Result
import outcome.Success
import toast.ToastHelper

object IconSaver : ModelLoaderFactory<String, Drawable> {

    suspend fun saveIcon(
        context: Context,
        namePrefix: String,
        iconState: IconState
    ): Result {
        // Only Success and Failure results get a toast and an analytics event; any other
        // Result gets neither. The result is always returned unchanged.
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO, IconPngWriter(context, namePrefix, iconState, null) as suspend CoroutineScope.() -> Result)
        (result as? Success)?.let {
            toastSuccessAndUploadEvent()
        }
        (result as? Failure)?.let {
            toastFailAndUploadEvent()
        }
        return result
    }

    /**
     * Ignores the state; every call returns a new StringModelLoader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Drawable> {
        return StringModelLoader()
    }

    /**
     * Nothing to release, since the factory holds no state.
     */
    override fun teardown() {
    }

    private fun toastSuccessAndUploadEvent() {
        ToastHelper.show(R.string.save_img_success)
        AnalyticsLogger.logEvent("save_icon_success", null)
    }

    private fun toastFailAndUploadEvent() {
        ToastHelper.show(R.string.save_img_failed)
        AnalyticsLogger.logEvent("save_icon_success_failed", null)
    }
}
