package app.icon.picker

import app.core.AppHolder
import app.icon.IconSaver2

/**
 * Saves the current icon state under the label text shown now, through the application context.
 */
class SaveIconRetry(private val fragment: IconBannerFragment) {
    suspend fun run() {
        IconSaver2.saveIcon(AppHolder.getContext(),
                                 fragment.binding.label.text.toString(),
                                 fragment.iconModel.iconState.value as IconState)
    }
}
