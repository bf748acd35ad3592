/*
 * Hands out paging sources over the font icon table. Each getAll call builds a new
 * QueryPagingSource, because Paging needs a fresh source after an invalidation.
 */
package app.data;

import androidx.paging.PagingSource;
import androidx.room.RoomSQLiteQuery;

import any.box.database.font.IconFontDatabase_Impl;

/**
 * DAO of the icon-font table _font_icon; callers run their own queries on its database.
 */
public final class IconDao {

    public final IconFontDatabase_Impl database;

    public IconDao(IconFontDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Pages through every stored font icon (FontIcon rows); a change to _font_icon invalidates it.
     */
    public PagingSource getAll() {
        // No arguments are bound here; QueryPagingSource wraps this SQL with LIMIT and OFFSET for
        // each page.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _font_icon", 0);
        return new QueryPagingSource(query, database, new String[]{"_font_icon"}, 1);
    }
}
