/*
 * Checks on a background thread whether a given icon pack package and version already has a row in
 * the _icon_version table, and if it has none, stores every item of the pack. Both the database
 * and the item collection come through Ref.ObjectRef holders, so whatever they hold when run
 * executes is used, not what they held when the task was built. The count query goes through the
 * item DAO's database, while the inserts go through the pack DAO's EntityInserter.
 */
package app.iconpack;

import android.database.Cursor;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.data.EntityInserter;

import java.util.Iterator;

import checks.ArgChecks;
import kotlin.jvm.internal.Ref;

public final class EventTask implements Runnable {
    /**
     * Cast to IconPackDb on each use in run, so element must hold that type by the time the task
     * runs.
     */
    public final Ref.ObjectRef dbRef; // holds the IconPackDb
    public final String packageName;
    public final long version;
    /**
     * Its element must be an Iterable of IconPackItem; it is read only when the version is not
     * stored yet.
     */
    public final Ref.ObjectRef itemsRef; // holds the pack items to insert

    public EventTask(Ref.ObjectRef dbRef, String packageName, long version, Ref.ObjectRef itemsRef) {
        this.dbRef = dbRef;
        this.packageName = packageName;
        this.version = version;
        this.itemsRef = itemsRef;
    }

    @Override
    public final void run() {
        long j;
        SearchBinding dao = ((IconPackDb)this.dbRef.element).getItemDao();
        String pkg = this.packageName;
        ArgChecks.checkNotNull(pkg);

        dao.getClass();
        // Two placeholders: index 1 binds the package name and index 2 binds the version.
        RoomSQLiteQuery v = RoomSQLiteQuery.acquire("SELECT count(*) FROM _icon_version where _pkg = ? and _version = ?", 2);
        v.bindString(1, pkg);
        v.bindLong(2, this.version);

        RoomDatabase db = (IconPackDb_Impl) dao.database;
        // Room throws here if run is called on the main thread, so this task must be handed to a
        // worker thread.
        db.assertNotMainThread();
        Cursor cursor0 = db.query(v);
        try {
            // A cursor with no rows leaves the count at 0, which counts as not stored.
            if (cursor0.moveToFirst()) {
                j = cursor0.getLong(0);
            } else {
                j = 0;
            }
        } finally {
            // Closing the cursor and releasing the query in finally hands the pooled
            // RoomSQLiteQuery back to Room even if reading the count throws.
            cursor0.close();
            v.release();
        }

        // insert the items only when this package version is not stored yet
        if (j < 1) {
            Iterable data = (Iterable) this.itemsRef.element;

            MultiRoleHolder holder = ((IconPackDb)this.dbRef.element).getPackDao();
            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                IconPackItem pkg_item = (IconPackItem) iterator.next();

                RoomDatabase db2 = (IconPackDb_Impl) holder.primary;
                db2.assertNotMainThread();
                // Each item gets its own transaction rather than one for the whole pack.
                db2.beginTransaction();
                try {
                    ((EntityInserter) holder.secondary).insert(pkg_item);
                    db2.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran, so an exception
                    // from insert rolls back that one item, while items inserted earlier stay
                    // committed.
                    db2.endTransaction();
                }
            }
        }
    }
}
