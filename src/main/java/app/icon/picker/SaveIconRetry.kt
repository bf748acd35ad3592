package app.icon.picker

import app.core.AppGlobals
import app.save.SaveIconService

/**
 * Saves the current icon state under the label text shown now, through the application context.
 */
class SaveIconRetry(private val fragment: IconBannerFragment) {
    suspend fun run() {
        SaveIconService.saveIcon(AppGlobals.appContext(),
                                 fragment.binding.label.text.toString(),
                                 fragment.iconModel.iconState.value)
    }
}
