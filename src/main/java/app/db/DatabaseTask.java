/*
 * Both passes compare whole IconPackVersion values with List.contains, so an unchanged pack is
 * neither deleted nor inserted. The set of scanned package names is what tells a changed pack
 * apart from a removed one.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import app.iconpack.SearchBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Run in a transaction after an icon-pack scan (kind 1): makes the stored _icon_version rows
 * equal to the scanned ones. Rows of packs that changed are replaced; packs that are gone lose
 * their version row and their _icon items.
 */
public final class DatabaseTask implements Runnable {
    public final List<IconPackVersion> newVersions;
    public final List<IconPackVersion> storedVersions;
    public final SearchBinding dao;
    public final int kind;

    public DatabaseTask(List newVersions, List storedVersions, SearchBinding dao, int kind) {
        this.newVersions = newVersions;
        this.storedVersions = storedVersions;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Set<String> scanned = new HashSet<>();
        for (IconPackVersion version : newVersions) {
            scanned.add(version.getPkg());
        }
        RoomDatabase database = dao.database;
        // Example: stored (p, version 3) and scanned (p, version 4). The first pass deletes the
        // old version row but keeps p's items, since p was scanned, and the second pass inserts
        // the version 4 row.
        for (IconPackVersion stored : storedVersions) {
            if (newVersions.contains(stored)) {
                continue;
            }
            // The provider's statement takes the package as its only argument. It is released in
            // finally, so it goes back even if the update throws.
            SupportSQLiteStatement delete = dao.provider.acquire();
            try {
                if (stored.getPkg() == null) {
                    delete.bindNull(1);
                } else {
                    delete.bindString(1, stored.getPkg());
                }
                delete.executeUpdateDelete();
            } finally {
                dao.provider.release(delete);
            }
            // A stored row with a null package only loses its version row; item removal needs a
            // package name to match owner_.
            if (stored.getPkg() != null && !scanned.contains(stored.getPkg())) {
                SupportSQLiteStatement items = database.compileStatement("DELETE FROM _icon WHERE owner_ = ?");
                items.bindString(1, stored.getPkg());
                items.executeUpdateDelete();
            }
        }
        // Runs after all deletions, so a changed pack's old version row is already gone when its
        // new one is inserted.
        for (IconPackVersion version : newVersions) {
            if (!storedVersions.contains(version)) {
                dao.executor.insert(version);
            }
        }
    }
}
