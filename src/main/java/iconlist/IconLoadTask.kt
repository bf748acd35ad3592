/*
 * Feeds paged font-icon search results into an adapter. load builds a pager whose sources query
 * _font_icon with the LIKE patterns made from the search text, and hands each new PagingData to
 * the adapter. launch starts load in a scope the caller supplies.
 */
package iconlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import any.box.database.font.IconFontDatabase
import app.data.QueryPagingSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.LikePatterns

/**
 * Shows the font icons whose name or label matches the search text of [searchText] (a page
 * position and the text) in the IconAdapter held by [adapterHolder], page by page.
 */
class IconLoadTask(private val searchText: Pair<*, *>, private val adapterHolder: Ref.ObjectRef<*>) {
    /** Runs load() in the scope; for Java callers. */
    fun launch(scope: CoroutineScope): Job = scope.launch { load() }

    suspend fun load() {
        // A null text becomes empty, so both patterns are "%%" and every row with a non-null id or
        // label matches; a non-String second value throws ClassCastException.
        val text = searchText.second as String? ?: ""
        val adapter = adapterHolder.element as IconAdapter
        // Pages hold 100 rows, and the next page is fetched when the view comes within 10 items of
        // the loaded end; past 10000 held items, distant pages are dropped.
        val config = PagingConfig(pageSize = 100, prefetchDistance = 10, initialLoadSize = 100, maxSize = 10000)
        // Called for each new PagingSource, such as after the table changes, so every source gets
        // its own freshly acquired query.
        Pager(config, pagingSourceFactory = {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM _font_icon WHERE id_ LIKE ? OR id_ LIKE ? OR label_ LIKE ?", 3)
            query.bindString(1, LikePatterns.pattern(text))
            query.bindString(2, LikePatterns.alternatePattern(text))
            query.bindString(3, LikePatterns.pattern(text))
            QueryPagingSource(query, IconFontDatabase.instance.value as RoomDatabase, arrayOf("_font_icon"), 1)
        }).flow.collectLatest {
            // collectLatest drops an older PagingData as soon as a newer one arrives; load stays
            // suspended here until its scope is cancelled.
            adapter.submitData(it)
        }
    }
}
