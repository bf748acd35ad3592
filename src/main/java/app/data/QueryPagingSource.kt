/*
 * Offset-based paging over any Room query. Each load runs the query as a subquery with LIMIT and
 * OFFSET and turns the rows into objects of the chosen kind. The first load registers an
 * invalidation observer, so a write to a watched table marks the source invalid; Paging then
 * builds a fresh source and refreshes it from getRefreshKey.
 */
package app.data

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import any.icon.database.app.AppBean
import app.iconpack.IconPackItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages the rows of [sourceQuery] by offset (the key is the row offset) and maps each row by
 * [kind]: 1 a FontIcon of _font_icon, 2 an IconPackItem of _icon, 3 an AppBean of _app. A change
 * to any of [tables] invalidates the source.
 */
class QueryPagingSource(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    tables: Array<String>,
    private val kind: Int
) : PagingSource<Int, Any>() {

    /**
     * Makes registration happen once even when loads run concurrently.
     */
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        if (registered.compareAndSet(false, true)) {
            // The tracker holds the observer only weakly; the observer field keeps it alive as
            // long as this source is reachable.
            db.invalidationTracker.addWeakObserver(observer)
        }
        val offset = params.key ?: 0
        val argCount = sourceQuery.argCount
        // Example: with two arguments in sourceQuery, LIMIT is bound at 3 and OFFSET at 4. A
        // loadSize of 30 with key 60 reads rows 60 to 89.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(argCount + 1, params.loadSize.toLong())
        query.bindLong(argCount + 2, offset.toLong())
        return try {
            val rows = ArrayList<Any>()
            val cursor = db.query(query)
            try {
                while (cursor.moveToNext()) {
                    rows.add(toItem(cursor))
                }
            } finally {
                cursor.close()
            }
            LoadResult.Page(
                data = rows,
                prevKey = if (offset > 0) maxOf(0, offset - params.loadSize) else null,
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size
            )
        } catch (e: Exception) {
            // A query or mapping error, including a missing column, becomes an error page instead
            // of being thrown.
            LoadResult.Error(e)
        } finally {
            // Only the wrapper query goes back to Room's pool here; sourceQuery is left as is.
            query.release()
        }
    }

    private fun toItem(cursor: Cursor): Any = when (kind) {
        1 -> FontIcon(cursor.text("id_"), cursor.text("label_"))
        2 -> IconPackItem(cursor.text("pkg_"), cursor.text("activity_"), cursor.text("drawable_"), cursor.text("owner_"))
        else -> AppBean(cursor.text("pkg_") ?: "", cursor.text("label_") ?: "", cursor.getInt(getColumnIndexOrThrow(cursor, "version_")))
    }

    private fun Cursor.text(column: String): String? {
        val index = getColumnIndexOrThrow(this, column)
        return if (isNull(index)) null else getString(index)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchor = state.anchorPosition ?: return null
        // Centers the reload on the anchor: anchor 50 with initialLoadSize 60 gives 20, and anchor
        // 10 clamps to 0.
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }
}
