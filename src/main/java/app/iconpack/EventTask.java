package app.iconpack;

import android.database.Cursor;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import app.coroutine.RoomSqlQuery;
import app.coroutine.TransactionDatabase;
import app.data.EntityInserter;

import java.util.Iterator;

import runtime.ArgChecks;
import runtime.ValueRef;

public final class EventTask implements Runnable {
    public final ValueRef dbRef; // holds the IconPackDb
    public final String packageName;
    public final long version;
    public final ValueRef itemsRef; // holds the pack items to insert

    public EventTask(ValueRef dbRef, String packageName, long version, ValueRef itemsRef) {
        this.dbRef = dbRef;
        this.packageName = packageName;
        this.version = version;
        this.itemsRef = itemsRef;
    }

    @Override
    public final void run() {
        long j;
        // Must run off the main thread, since both databases assert this before querying.
        SearchBinding dao = ((IconPackDb)this.dbRef.value).getItemDao();
        String pkg = this.packageName;
        ArgChecks.checkNotNull(pkg);

        dao.getClass();
        RoomSqlQuery v = RoomSqlQuery.acquire(2, "SELECT count(*) FROM _icon_version where _pkg = ? and _version = ?");
        v.bindString(1, pkg);
        v.bindLong(2, this.version);

        TransactionDatabase db = (IconPackDb_Impl) dao.database;
        db.assertNotMainThread();
        Cursor cursor0 = db.query(v);
        try {
            if (cursor0.moveToFirst()) {
                j = cursor0.getLong(0);
            } else {
                j = 0;
            }
        } finally {
            // The cursor and the pooled query are released even if reading the count throws.
            cursor0.close();
            v.release();
        }

        // insert the items only when this package version is not stored yet
        if (j < 1) {
            Iterable data = (Iterable) this.itemsRef.value;

            MultiRoleHolder holder = ((IconPackDb)this.dbRef.value).getPackDao();
            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                IconPackItem pkg_item = (IconPackItem) iterator.next();

                TransactionDatabase db2 = (IconPackDb_Impl) holder.primary;
                db2.assertNotMainThread();
                // Each item has its own transaction, so an exception partway through leaves
                // earlier items stored while this version is still unrecorded.
                db2.beginTransaction();
                try {
                    ((EntityInserter) holder.secondary).insert(pkg_item);
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}
