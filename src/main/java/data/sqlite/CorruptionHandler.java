/*
 * Handles a database corruption report by closing the affected connection and deleting its files.
 * The connection is found through DatabaseOpenHelper.wrap using the shared connections array. When
 * the database is open, its attached databases are listed before closing, so every one of their
 * files can be removed afterwards.
 */
package data.sqlite;

import database.DatabaseCallback;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {

    public final DatabaseCallback deleter;
    public final SqliteDatabaseWrapper[] connections;

    public CorruptionHandler(DatabaseCallback deleter, SqliteDatabaseWrapper[] connections) {
        this.deleter = deleter;
        this.connections = connections;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        SqliteDatabaseWrapper connection = DatabaseOpenHelper.wrap(connections, dbObj);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + connection.database.getPath());
        SQLiteDatabase db = connection.database;
        // A closed database cannot be asked for its attached databases, so only its main file path
        // is deleted.
        if (!db.isOpen()) {
            DatabaseCallback.deleteDatabaseFile(db.getPath());
        } else {
            List<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    // The list must be read before close, because it cannot be queried afterwards;
                    // a SQLiteException leaves it null.
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException ignored) {
                }
                // Closing inside the try lets the finally block delete files even when close
                // throws.
                connection.close();
            } finally {
                // Delete every attached database, or only the main file when they could not be listed
                if (attachedDbs != null) {
                    for (Pair<String, String> p : attachedDbs) {
                        DatabaseCallback.deleteDatabaseFile(p.second);
                    }
                }
                else {
                    DatabaseCallback.deleteDatabaseFile(db.getPath());
                }
            }

        }
    }
}
