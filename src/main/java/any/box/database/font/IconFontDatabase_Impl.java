/*
 * Room implementation of the icon font database over a single table, `_font_icon`.
 * createOpenHelper passes the open callback and the schema hashes to the configured SQLite helper
 * factory. The invalidation tracker watches that table, and iconDao hands out one DAO per database
 * object.
 */
package any.box.database.font;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.IconDao;
import data.OpenCallback;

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

public final class IconFontDatabase_Impl extends IconFontDatabase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Volatile so the unsynchronized first check in iconDao sees a fully built DAO that another
     * thread published.
     */
    public volatile IconDao _iconDao;

    @Override // any.box.database.font.IconFontDatabase
    public final IconDao iconDao() {
        IconDao iconDao;
        if (this._iconDao != null) {
            return this._iconDao;
        }
        // The second check under the lock stops two racing threads from each creating a DAO.
        synchronized (this) {
            if (this._iconDao == null) {
                this._iconDao = new IconDao(this);
            }
            iconDao = this._iconDao;
        }
        return iconDao;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // onOpen records the opened database and sets up invalidation tracking on it before the
        // callback's own onOpen runs. The two strings are passed as RoomOpenHelper's identity and
        // legacy schema hashes.
        RoomOpenHelper openHelperConfig = new RoomOpenHelper(configuration, new OpenCallback(this, 0) {
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                super.onOpen(db);
            }
        }, "955d9f6d14dd1b13382df10d0338cdf9", "57ebeabc8ecc9b532fa8b2d3b1dc6327");
        Context context = configuration.context;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelperConfig, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are registered and only `_font_icon`
        // is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "_font_icon");
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. If it throws, endTransaction in finally runs
            // without setTransactionSuccessful, so the delete is rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `_font_icon`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(IconDao.class, Collections.EMPTY_LIST);
        return map;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
