/*
 * Maps the rows of a Room query to IconPackVersion objects. call() runs query on dao.database,
 * finds the four columns by name, reads the rows in cursor order into a list sized to the row
 * count and closes the cursor on every path. The query object stays alive across calls and is
 * released only when this callable is finalized.
 */
package app.iconpack;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads the _icon_version rows of the query as IconPackVersions; run again on each table change. */
public final class QueryCallable implements Callable<List<IconPackVersion>> {
    public final SearchBinding dao;
    public final int kind;
    public final RoomSQLiteQuery query;

    public QueryCallable(SearchBinding dao, int kind, RoomSQLiteQuery query) {
        this.dao = dao;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public List<IconPackVersion> call() {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // getColumnIndexOrThrow throws when the result has no such column, so the query must
            // select _pkg, _version, _count and _name; the lookup runs even for an empty result,
            // which then yields an empty list.
            int pkg = CursorUtil.getColumnIndexOrThrow(cursor, "_pkg");
            int version = CursorUtil.getColumnIndexOrThrow(cursor, "_version");
            int count = CursorUtil.getColumnIndexOrThrow(cursor, "_count");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "_name");
            List<IconPackVersion> versions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                versions.add(new IconPackVersion(cursor.getString(pkg), cursor.getLong(version), cursor.getLong(count), cursor.getString(name)));
            }
            return versions;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
