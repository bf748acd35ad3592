/*
 * Tells Room how to build, drop and check the tables of each of the app's databases, chosen by
 * kind. Room calls createAllTables on a fresh database and dropAllTables on a destructive reset.
 * It calls onPreMigrate, onValidateSchema and onPostMigrate around migrations, and onOpen on every
 * open. The kind fixed at construction picks the table set in each method.
 */
package data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema of the app's three Room databases; kind 0 is the font store (_font_icon), 1 the icon-pack
 * store (_icon, _icon_version) and 3 the installed-app list (_app).
 */
public class OpenCallback extends RoomOpenHelper.Delegate {

    public final RoomDatabase database;
    public final int kind;

    public OpenCallback(RoomDatabase database, int kind) {
        // Declares schema version 1 to Room.
        super(1);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        switch (kind) {
            case 0:
                // The glyph id is the key, so each glyph is stored once; the label may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_font_icon` (`id_` TEXT NOT NULL, `label_` TEXT, PRIMARY KEY(`id_`))");
                return;
            case 1:
                // The key spans all four columns, so one app and activity can map to several
                // drawables per owner; only a full duplicate row is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_icon` (`pkg_` TEXT NOT NULL, `activity_` TEXT NOT NULL, `drawable_` TEXT NOT NULL, `owner_` TEXT NOT NULL, PRIMARY KEY(`owner_`, `pkg_`, `activity_`, `drawable_`))");
                // One row per icon-pack package, keyed by _pkg.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_icon_version` (`_pkg` TEXT NOT NULL, `_version` INTEGER NOT NULL, `_count` INTEGER NOT NULL, `_name` TEXT NOT NULL, PRIMARY KEY(`_pkg`))");
                return;
            default:
                // Any kind other than 0 and 1 gets the _app table, keyed by package name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_app` (`pkg_` TEXT NOT NULL, `label_` TEXT NOT NULL, `version_` INTEGER NOT NULL, PRIMARY KEY(`pkg_`))");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        switch (kind) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `_font_icon`");
                return;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS `_icon`");
                db.execSQL("DROP TABLE IF EXISTS `_icon_version`");
                return;
            default:
                db.execSQL("DROP TABLE IF EXISTS `_app`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * The database's own subclass overrides this to keep db as its open connection and to start
     * its invalidation tracker (both protected in RoomDatabase).
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The font store lists the glyphs of the icon fonts registered at start-up.
        if (kind == 0) {
            // Runs on every open, not only at creation.
            icons.FontRegistry.fillIcons(db);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every schema as valid; after migrations, Room throws only when this result is
        // not valid.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
