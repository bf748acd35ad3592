package app.ads.banner

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** Shows the progress bar while the app list is (re)loading, and hides it otherwise. */
class AdapterCollectTask(private val fragment: BannerFragment) {
    fun run(loadState: CombinedLoadStates) {
        fragment.binding.progressBar.visibility =
            if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
    }
}
