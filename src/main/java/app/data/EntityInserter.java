/*
 * One adapter class serves two Room tables: kind picks both the insert SQL and how an entity is
 * bound, so the two switches must stay in step.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import app.iconpack.IconPackItem;

/**
 * Inserts rows of the icon-pack database: kind 1 an IconPackItem into _icon, kind 2 an
 * IconPackVersion into _icon_version. An existing row with the same key is replaced.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {

    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 1 falls to default, so kind 2 and any unexpected value both target
        // _icon_version.
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `_icon` (`pkg_`,`activity_`,`drawable_`,`owner_`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `_icon_version` (`_pkg`,`_version`,`_count`,`_name`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Bind indexes are 1-based and follow the column order of createQuery. The cast throws
        // ClassCastException if the entity's type does not match kind.
        switch (kind) {
            case 1: {
                IconPackItem item = (IconPackItem) entity;
                statement.bindString(1, item.packageName);
                statement.bindString(2, item.activityName);
                statement.bindString(3, item.drawableName);
                statement.bindString(4, item.ownerName);
                return;
            }
            default: {
                IconPackVersion version = (IconPackVersion) entity;
                statement.bindString(1, version.getPkg());
                // Version and count are bound as integers, while pkg and name are bound as text.
                statement.bindLong(2, version.getVersion());
                statement.bindLong(3, version.getCount());
                statement.bindString(4, version.getName());
            }
        }
    }
}
