package app.ads.banner

import v1.L_2
import v1.m0_2
import V6.d_2

import app.icon.picker.SearchQueryFactory

import any.icon.launch.TextSearchFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

class TextSearchTask(
    private val text: String,
    private val fragment: PickerFragment
) {
    suspend fun run(scope: CoroutineScope) {
        // Nothing is started if the scope is already inactive.
        if (scope.isActive) {
            val numRetries = d_2(20, 5, 20, 100)
            val query = SearchQueryFactory(text, 1)
            val pagingSource = m0_2(query, null)
            val pager = L_2(pagingSource, numRetries)
            // collectLatest cancels handling of an older result once a newer one arrives, so only
            // the latest reaches the adapter.
            TextSearchFlow(pager.e, 0, text)
                .collectLatest { result ->
                    PickAdapterTask(scope, fragment).run(result)
                }
        }
    }
}
