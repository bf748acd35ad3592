/*
 * Declares the icon pack database as an abstract Room database with two DAO accessors, plus a
 * lazily created shared value built from a ProviderFactory.
 */
package any.box.shortcut.create.lanlatec.pack;

import androidx.room.RoomDatabase;

import app.data.ProviderFactory;

import app.iconpack.MultiRoleHolder;
import app.iconpack.SearchBinding;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class IconPackDb extends RoomDatabase {

    /**
     * Kotlin's lazy builds the value on first access and returns that same object on every later
     * access.
     */
    public static final Lazy factory = LazyKt.lazy(new ProviderFactory(7));

    public abstract MultiRoleHolder getPackDao();

    public abstract SearchBinding getItemDao();
}
