// Stand-in for androidx.paging (paging 3 is not served to this build). Each generation loads all
// pages of one PagingSource, in order, when an adapter takes it; when that source is invalidated,
// a new source is made and a new PagingData is emitted.
package androidx.paging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        var refreshKey = initialKey
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = Channel<Unit>(Channel.CONFLATED)
            source.registerInvalidatedCallback { invalidated.trySend(Unit) }
            val key = refreshKey
            emit(PagingData { loadAll(source, key) })
            invalidated.receive()
            // After an invalidation this reloads from initialKey, whereas androidx.paging asks the
            // old source's getRefreshKey.
            refreshKey = initialKey
        }
    }

    /**
     * Every page is loaded at once, until nextKey is null, whereas androidx.paging loads pages as
     * the list scrolls.
     */
    private suspend fun loadAll(source: PagingSource<Key, Value>, key: Key?): List<Value> =
        withContext(Dispatchers.IO) {
            val items = ArrayList<Value>()
            var params: PagingSource.LoadParams<Key> =
                PagingSource.LoadParams.Refresh(key, config.initialLoadSize, config.enablePlaceholders)
            while (!source.invalid) {
                when (val result = source.load(params)) {
                    is PagingSource.LoadResult.Page -> {
                        items.addAll(result.data)
                        val next = result.nextKey
                        if (next == null) break
                        params = PagingSource.LoadParams.Append(next, config.pageSize, config.enablePlaceholders)
                    }
                    is PagingSource.LoadResult.Error -> throw result.throwable
                    is PagingSource.LoadResult.Invalid -> {
                        source.invalidate()
                        break
                    }
                }
            }
            items
        }
}
