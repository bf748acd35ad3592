/*
 * Setting the query to empty is the callback's only effect; it never disables itself, so it keeps
 * catching back presses until it is turned off from outside.
 */
package app.ads.banner

import androidx.activity.OnBackPressedCallback

/**
 * Back press while a search is shown clears the query instead of leaving the screen. It starts
 * disabled; the query observer enables it while the query is not empty.
 */
class ClearSearchBackCallback(private val fragment: BannerFragment) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.viewModel.query.value = ""
    }
}
