/*
 * Wraps an SQLiteDatabase with pass-through transaction, statement and SQL calls, plus a fixed
 * preference insert. Queries go through rawQuery, which binds arguments with a QueryCursorFactory
 * rather than a selection-args array.
 */
package data.sqlite;

import app.analytics.AppConfig;

import sqlite.support.SqliteQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class SqliteDatabaseWrapper implements Closeable {

    /**
     * Passed as the selection arguments, because binding is done by the factory instead.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void close() {
        database.close();
    }

    public SqliteStatement compileStatement(String text) {
        return new SqliteStatement(database.compileStatement(text));
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }

    public void insertPreference(Object[] args) {
        // The args must supply the key and then the long value, in that order. OR REPLACE makes an
        // insert that conflicts with an existing row replace that row.
        database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", args);
    }

    public boolean isInTransaction() {
        return database.inTransaction();
    }

    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    public Cursor rawQuery(SqliteQuery query) {
        QueryCursorFactory factory = new QueryCursorFactory(query);
        // A null edit table is passed, so the cursor is tied to no table.
        return database.rawQueryWithFactory(factory, query.getSql(), EMPTY_ARGS, null);
    }

    public Cursor query(String query) {
        // The text is wrapped in an AppConfig query and run through rawQuery, so it takes the same
        // factory path.
        return rawQuery(new AppConfig(query, 2));
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }
}
