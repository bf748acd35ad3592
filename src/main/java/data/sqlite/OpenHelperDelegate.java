/*
 * Lazily builds one DatabaseOpenHelper under a lock and hands out its writable wrapper. The
 * write-ahead-logging flag may be set before or after the helper exists: it is stored and also
 * pushed to any helper already built. Every public call goes through getDatabase, so close and
 * getWritableDatabase create the helper on first use.
 */
package data.sqlite;

import database.DatabaseCallback;

import sqlite.support.SqliteOpenHelper;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class OpenHelperDelegate implements SqliteOpenHelper {

    public final Context context;
    public final String name;
    public final DatabaseCallback deleter;
    public final boolean noBackup;

    /**
     * Guards both the helper field and the stored WAL flag, so helper creation and flag updates
     * cannot interleave.
     */
    public final Object lock;
    public DatabaseOpenHelper helper;
    public boolean writeAheadLoggingEnabled;

    public OpenHelperDelegate(Context context, String name, DatabaseCallback deleter, boolean noBackup) {
        this.lock = new Object();
        this.context = context;
        this.name = name;
        this.deleter = deleter;
        this.noBackup = noBackup;
    }

    public final DatabaseOpenHelper getDatabase() {
        synchronized (lock) {
            if (helper == null) {
                // This one-element array is handed to the helper, which fills in the connection
                // wrapper.
                SqliteDatabaseWrapper[] connections = new SqliteDatabaseWrapper[1];
                // On API 23 and later, a named database with noBackup set is placed in the
                // no-backup files directory by absolute path. A null name keeps the plain
                // constructor path.
                if (Build.VERSION.SDK_INT >= 23 && name != null && noBackup) {
                    File noBackupFilesDir = new File(context.getNoBackupFilesDir(), name);
                    helper = new DatabaseOpenHelper(context, noBackupFilesDir.getAbsolutePath(), connections, deleter);
                } else {
                    helper = new DatabaseOpenHelper(context, name, connections, deleter);
                }
                // Applies any flag set before the helper existed.
                helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
            }
            return helper;
        }

    }
    @Override
    public void close() {
        getDatabase().close();
    }

    @Override
    public SqliteDatabaseWrapper getWritableDatabase() {
        return getDatabase().getWritableWrapper();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            if (this.helper != null) {
                this.helper.setWriteAheadLoggingEnabled(enabled);
            }
            // The flag is stored even when no helper exists, so a helper created later starts with
            // it.
            writeAheadLoggingEnabled = enabled;
        }
    }
}
