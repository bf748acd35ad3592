/*
 * Concrete Room database holding the single `_app` table. It sets up the open helper with a
 * callback that records the database and starts change tracking. It hands out one AppDao, built
 * lazily under a lock on this instance, and can clear the table inside a transaction.
 */
package any.icon.database.app;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import data.OpenCallback;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import appdata.AppDao;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    public static final int RESERVED;
    /**
     * Stays null until getAppDao first runs; volatile lets the unlocked fast path see a DAO that
     * was published under the lock.
     */
    public volatile AppDao appDao;

    static {
        RESERVED = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only `_app` is tracked, and there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTables, viewTables, "_app");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper delegate = new RoomOpenHelper(
                databaseConfiguration,
                new OpenCallback(this, 3) {
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The database is stored and the tracker is initialised before the parent
                        // onOpen runs, so its work happens against a tracked database.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        super.onOpen(db);
                    }
                },
                "ebb7e0e34c021b5501f3c13f786de168",
                "1c944ab33941806d877dd072704d543e");
        // A null context is rejected here instead of being passed into the helper configuration.
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, delegate, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, then takes the writable database before it opens the
        // transaction.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // If the delete throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            db.execSQL("DELETE FROM `_app`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // An empty list records that AppDao needs no type converters.
        converters.put(AppDao.class, Collections.EMPTY_LIST);
        return converters;
    }

    @Override
    public final AppDao getAppDao() {
        AppDao tmp;
        // Double-checked locking: an existing DAO is returned without locking, and the locked
        // re-check guarantees that only one AppDao is ever built.
        if (appDao != null) {
            return appDao;
        } else {
            AppDatabase_Impl database = this;
            synchronized (database) {
                if (appDao == null) {
                    appDao = new AppDao(database);
                }
                tmp = appDao;
            }
            return tmp;
        }
    }
}
