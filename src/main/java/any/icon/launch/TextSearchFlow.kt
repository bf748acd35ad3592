package any.icon.launch

import androidx.paging.PagingData
import any.icon.database.app.AppBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app search results: every page of [upstream] is filtered (AppBeanFilterCoroutine) and each
 * bean gets its label with the matched [query] highlighted (AppLabelHighlightCoroutine).
 */
@Suppress("UNCHECKED_CAST")
class TextSearchFlow(
    private val upstream: Flow<PagingData<AppBean>>,
    private val kind: Int,
    private val query: String
) : Flow<PagingData<AppBean>> {
    override suspend fun collect(collector: FlowCollector<PagingData<AppBean>>) {
        upstream.collect { data ->
            val filter = AppBeanFilterCoroutine(2, null) as suspend (AppBean) -> Boolean
            val highlight = AppLabelHighlightCoroutine(query, null) as suspend (AppBean) -> AppBean
            collector.emit(data.filter(filter).map(highlight))
        }
    }
}
