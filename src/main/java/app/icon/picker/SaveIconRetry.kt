/*
 * Saves the fragment's current label and icon state through IconSaver; the cast fails when the
 * state is null.
 */
package app.icon.picker

import app.core.AppHolder
import app.icon.IconSaver

class SaveIconRetry(private val fragment: IconBannerFragment) {
    suspend fun run() {
        IconSaver.saveIcon(AppHolder.getContext(),
                                 fragment.binding.label.text.toString(),
                                 fragment.iconModel.iconState.value as IconState)
    }
}
