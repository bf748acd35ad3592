/*
 * After waiting 300 ms, registers a back-press callback and observes the view model's query with
 * that same callback object.
 */
package app.ads.banner

import app.shortcut.MultiCaseLambda
import app.ads2.FunctionObserver

import kotlinx.coroutines.delay

class BackPressDelayTask(private val fragment: BannerFragment) {
    suspend fun run() {
        delay(300L)
        val backCallback = ClearSearchBackCallback(fragment)
        // Both bindings end when the view lifecycle ends.
        fragment.viewModel.query.observe(fragment.viewLifecycleOwner, FunctionObserver(MultiCaseLambda(fragment, 3, backCallback), 1))
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, backCallback)
    }
}
