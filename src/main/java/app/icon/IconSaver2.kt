package app.icon

import android.content.Context
import analytics.AnalyticsLogger
import any.box.c.R
import app.icon.picker.IconState
import loader.Loader
import loader.LoaderFactory
import loader.ViewModelState
import outcome.Action
import outcome.ErrorReport
import outcome.Failure
import toast.ToastHelper
import x7.H_2
import x7.z_2

object IconSaver2 : LoaderFactory {

    suspend fun saveIcon(
        context: Context,
        namePrefix: String,
        iconState: IconState
    ): ErrorReport {
        // Only Action and Failure results get a toast and an analytics event; any other
        // ErrorReport gets neither. The result is always returned unchanged.
        val result = z_2.C(H_2.b, IconSaver(context, namePrefix, iconState))
        (result as? Action)?.let {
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
    override fun create(v: ViewModelState): Loader {
        return StringModelLoader()
    }

    private fun toastSuccessAndUploadEvent() {
        ToastHelper.show(R.string.save_img_success)
        AnalyticsLogger.log("save_icon_success", null)
    }

    private fun toastFailAndUploadEvent() {
        ToastHelper.show(R.string.save_img_failed)
        AnalyticsLogger.log("save_icon_success_failed", null)
    }
}
