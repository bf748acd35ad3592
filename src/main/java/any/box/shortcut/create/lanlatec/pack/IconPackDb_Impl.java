/*
 * Concrete Room database for icon packs, covering the `_icon` and `_icon_version` tables.
 * createOpenHelper wires an open callback that records the opened database and starts the
 * invalidation tracker. The two DAO getters each build their DAO once on first use, under a lock
 * on this instance, and cache it in a volatile field. clearAllTables empties both tables in a
 * single transaction.
 */
package any.box.shortcut.create.lanlatec.pack;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.EntityInserter;
import data.OpenCallback;

import app.iconpack.MultiRoleHolder;
import app.iconpack.SearchBinding;
import iconpack.SessionProvider;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IconPackDb_Impl extends IconPackDb {

    public static final int RESERVED;
    /**
     * These fields stay null until the matching getter first runs; volatile makes a DAO published
     * under the lock visible to threads that read it without the lock.
     */
    public volatile MultiRoleHolder packDao;
    public volatile SearchBinding itemDao;

    static {
        RESERVED = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Change tracking covers only these two tables, and there are no shadow tables or views,
        // so both maps are empty.
        return new InvalidationTracker(this, shadowTables, viewTables, "_icon", "_icon_version");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate wraps an OpenCallback subclass, and the two strings are passed to
        // RoomOpenHelper along with it; the resulting helper is handed to the configured factory
        // below.
        RoomOpenHelper delegate = new RoomOpenHelper(
                databaseConfiguration,
                new OpenCallback(this, 1) {
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The database is recorded and the invalidation tracker is set up before
                        // super.onOpen, so anything the parent callback runs already sees a
                        // tracked, open database.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        super.onOpen(db);
                    }
                },
                "2ef75ea05bc918175b59812492906710",
                "1a993da0ac86a8025ae11632b7b47717");
        // Fails early with a clear message rather than passing a null context to the helper
        // configuration.
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name may be null as configured; the two false flags are passed as they stand.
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
        // Clearing is refused on the main thread, and the writable database is opened before the
        // transaction starts.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction; if either throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls both back.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `_icon`");
            db.execSQL("DELETE FROM `_icon_version`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither needs a type converter.
        HashMap converters = new HashMap();
        List empty = Collections.EMPTY_LIST;
        converters.put(MultiRoleHolder.class, empty);
        converters.put(SearchBinding.class, empty);
        return converters;
    }

    @Override
    public final MultiRoleHolder getPackDao() {
        MultiRoleHolder tmp;
        // Double-checked locking: the fast path returns a DAO that already exists without taking
        // the lock, and the second null check under the lock stops two threads from each building
        // one.
        if (packDao != null) {
            return packDao;
        } else {
            IconPackDb_Impl database = this;
            synchronized (database) {
                if (packDao == null) {
                    packDao = new MultiRoleHolder(database);
                }
                // The value is read while still holding the lock so the caller gets the instance
                // that was actually published.
                tmp = packDao;
            }
            return tmp;
        }
    }

    @Override
    public final SearchBinding getItemDao() {
        SearchBinding tmp;
        if (itemDao != null) {
            return itemDao;
        } else {
            IconPackDb_Impl database = this;
            synchronized (database) {
                if (itemDao == null) {
                    SearchBinding iconDao =
                            new SearchBinding();
                    // The DAO is fully wired with database, executor and provider before it is
                    // written to the volatile field, so no thread can see a half-built one.
                    iconDao.database = database;
                    iconDao.executor = new EntityInserter(database, 2);
                    new AtomicBoolean(false);
                    iconDao.provider = new SessionProvider(database, 0);
                    itemDao = iconDao;
                }
                tmp = itemDao;
            }
            return tmp;
        }
    }
}
