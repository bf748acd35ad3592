/*
 * Holds the Room database instance that queries on the installed-app table go through.
 */
package appdata;

import any.icon.database.app.AppDatabase_Impl;

/**
 * DAO of the installed-app table _app; callers run their queries on its database.
 */
public final class AppDao {

    public final AppDatabase_Impl database;

    public AppDao(AppDatabase_Impl database) {
        this.database = database;
    }
}
