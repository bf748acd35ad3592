package app.ads.banner

import kotlinx.coroutines.flow.collectLatest

class AdapterObserverTask(
    private val fragment: BannerFragment
) {
    suspend fun run() {
        // Suspends while the stream emits, and each new load state cancels any unfinished handler.
        fragment.adapter!!.loadStateFlow.collectLatest { loadState ->
            AdapterCollectTask(fragment).run(loadState)
        }
    }
}
