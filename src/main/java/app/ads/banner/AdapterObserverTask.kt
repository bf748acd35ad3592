/*
 * Forwards every load state of the fragment's adapter to ProgressVisibilityCollector.
 */
package app.ads.banner

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.collectLatest

class AdapterObserverTask(
    private val fragment: BannerFragment
) {
    suspend fun run() {
        // collectLatest cancels a pending call when a newer state arrives.
        fragment.adapter!!.loadStateFlow.collectLatest { loadState ->
            (ProgressVisibilityCollector(fragment, null) as suspend (CombinedLoadStates) -> Unit)(loadState)
        }
    }
}
