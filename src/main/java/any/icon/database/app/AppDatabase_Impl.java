package any.icon.database.app;

import config.OpenHelperConfig;

import storage.DatabaseConfiguration;
import storage.InvalidationTracker;
import storage.OpenHelperDelegate;

import data.OpenCallback;

import migration.IconFontMigration;

import sqlite.support.SqliteOpenHelper;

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
    public volatile AppDao appDao;

    static {
        RESERVED = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "_app");
    }

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        OpenHelperDelegate delegate = new OpenHelperDelegate(
                databaseConfiguration,
                new OpenCallback(this, 3),
                "ebb7e0e34c021b5501f3c13f786de168",
                "1c944ab33941806d877dd072704d543e");
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OpenHelperConfig configuration = new OpenHelperConfig(context, databaseConfiguration.name, delegate, false, 2);
        return databaseConfiguration.factory.create(configuration);
    }

    @Override
    public final List getAutoMigrations() {
        return Arrays.asList(new IconFontMigration[0]);
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(AppDao.class, Collections.EMPTY_LIST);
        return converters;
    }

    @Override
    public final AppDao getAppDao() {
        AppDao tmp;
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
