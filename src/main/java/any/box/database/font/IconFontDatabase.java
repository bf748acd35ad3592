/*
 * Declares a Room database that exposes one DAO, with its shared instance built lazily on first
 * use of instance.
 */
package any.box.database.font;

import app.data.IconDao;
import app.data.ProviderFactory;

import kotlin.Lazy;

import androidx.room.RoomDatabase;

import kotlin.LazyKt;

public abstract class IconFontDatabase extends RoomDatabase {
    public static final Lazy instance = LazyKt.lazy(new ProviderFactory(1));

    public abstract IconDao iconDao();
}
