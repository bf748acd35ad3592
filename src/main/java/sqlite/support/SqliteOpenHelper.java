/*
 * Closeable helper that hands out a SqliteDatabaseWrapper and switches write-ahead logging on or
 * off.
 */
package sqlite.support;

import data.sqlite.SqliteDatabaseWrapper;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable
{
    SqliteDatabaseWrapper getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
