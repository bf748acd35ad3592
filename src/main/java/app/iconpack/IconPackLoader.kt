/*
 * Feeds paged data into the fragment's adapter: load() takes the fragment's request key and
 * version package, builds a Pager whose sources come from LanlaTecFactory, and hands each
 * PagingData to submitData; with no key it returns at once.
 */
package app.iconpack

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.icon.picker.LanlaTecFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class IconPackLoader(private val fragment: IconPackFragment) {
    /** Runs load() in the scope; for Java callers. */
    fun launch(scope: CoroutineScope): Job = scope.launch { load() }

    suspend fun load() {
        val key = fragment.requestKey ?: return
        val pkg = fragment.version!!.pkg
        val config = PagingConfig(pageSize = 100, prefetchDistance = 10, initialLoadSize = 100, maxSize = 10000)
        // collectLatest cancels a pending submitData once newer PagingData arrives.
        Pager(config, pagingSourceFactory = { LanlaTecFactory(pkg, 0, key).invoke() as PagingSource<Int, Any> }).flow.cancellable().collectLatest {
            fragment.adapter.submitData(it)
        }
    }
}
