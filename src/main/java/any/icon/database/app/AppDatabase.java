/*
 * Declares the app database as an abstract Room database with one DAO accessor and a lazily
 * created shared value.
 */
package any.icon.database.app;

import androidx.room.RoomDatabase;

import app.data.ProviderFactory;

import kotlin.LazyKt;

import kotlin.Lazy;

import appdata.AppDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Created on first access through ProviderFactory and then reused.
     */
    public static final Lazy factory = LazyKt.lazy(new ProviderFactory(12));

    public abstract AppDao getAppDao();
}
