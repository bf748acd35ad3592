package any.box.shortcut.create.lanlatec.pack;

import config.OpenHelperConfig;

import storage.DatabaseConfiguration;
import storage.InvalidationTracker;
import storage.OpenHelperDelegate;

import data.ExecutorFactory;
import data.OpenCallback;

import app.iconpack.MultiRoleHolder;
import app.iconpack.SearchBinding;
import iconpack.SessionProvider;

import migration.IconFontMigration;

import sqlite.support.SqliteOpenHelper;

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
    public volatile MultiRoleHolder packDao;
    public volatile SearchBinding itemDao;

    static {
        RESERVED = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "_icon", "_icon_version");
    }

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        OpenHelperDelegate delegate = new OpenHelperDelegate(
                databaseConfiguration,
                new OpenCallback(this, 1),
                "2ef75ea05bc918175b59812492906710",
                "1a993da0ac86a8025ae11632b7b47717");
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
        List empty = Collections.EMPTY_LIST;
        converters.put(MultiRoleHolder.class, empty);
        converters.put(SearchBinding.class, empty);
        return converters;
    }

    @Override
    public final MultiRoleHolder getPackDao() {
        MultiRoleHolder tmp;
        if (packDao != null) {
            return packDao;
        } else {
            IconPackDb_Impl database = this;
            synchronized (database) {
                if (packDao == null) {
                    packDao = new MultiRoleHolder(database);
                }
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
                    iconDao.database = database;
                    iconDao.executor = new ExecutorFactory(database, 2);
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
