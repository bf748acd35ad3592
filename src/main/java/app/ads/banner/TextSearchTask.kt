/*
 * Pages AppBean results for the search text and passes each emission from TextSearchFlow to
 * PickAdapterTask while the scope is active.
 */
package app.ads.banner

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

import app.icon.picker.SearchQueryFactory

import any.icon.database.app.AppBean

import any.icon.launch.TextSearchFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

class TextSearchTask(
    private val text: String,
    private val fragment: BannerFragment
) {
    suspend fun run(scope: CoroutineScope) {
        if (scope.isActive) {
            // Page size 20, prefetch distance 5, placeholders on, initial load 20, at most 100
            // items kept.
            val config = PagingConfig(20, 5, true, 20, 100)
            val query = SearchQueryFactory(text, 1)
            @Suppress("UNCHECKED_CAST")
            val pager = Pager(config, null) { query.invoke() as PagingSource<Int, AppBean> }
            TextSearchFlow(pager.flow, 0, text)
                .collectLatest { result ->
                    PickAdapterTask(scope, fragment).run(result)
                }
        }
    }
}
