/*
 * Builds cursors for raw queries after letting the SqliteQuery bind its arguments onto the
 * platform query through a BindableStatement.
 */
package data.sqlite;

import sqlite.support.SqliteProgram;
import sqlite.support.SqliteQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final SqliteQuery callback;

    public QueryCursorFactory(SqliteQuery callback) {
        this.callback = callback;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        SqliteProgram program = new BindableStatement(query);
        // Binding happens here, before the cursor is built, because the query is run with an empty
        // argument array.
        callback.bindTo(program);
        return new SQLiteCursor(driver, editTable, query);
    }
}
