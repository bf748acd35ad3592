/*
 * All six fields are public, mutable and null until assigned, and other classes read them
 * directly, as QueryCallable runs its query through database.
 */
package app.iconpack;

import androidx.room.RoomDatabase;

import app.data.EntityInserter;

import iconpack.SessionProvider;

/**
 * Holder with two roles. As the view binding of LanlaTecFragment, first is the ViewPager2, second
 * the search EditText and third the search CardView. As the DAO of the icon-pack version table
 * _icon_version (IconPackDb.getItemDao()), database runs the queries, executor inserts rows and
 * provider deletes a package's row.
 */
public final class SearchBinding {
    public Object first;
    public Object second;
    public Object third;

    public RoomDatabase database;
    public EntityInserter executor;
    public SessionProvider provider;
}
