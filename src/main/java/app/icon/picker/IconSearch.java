/*
 * Runs two blocking icon searches straight against Room databases and turns the rows into
 * HistoryIcon entries. searchFontIcons reads the font icon table and yields tinted "font:"
 * references. searchPackIcons reads the icon pack table, drops rows whose owner package the
 * PackageManager cannot find, and yields untinted "pkg_res:" references. Both bind two LIKE
 * patterns and a row limit, and both must run off the main thread.
 */
package app.icon.picker;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import any.box.database.font.IconFontDatabase;
import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import app.data.FontIcon;

import kotlin.collections.CollectionsKt;
import app.data.IconDao;
import app.iconpack.IconPackItem;
import app.iconpack.MultiRoleHolder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import checks.ArgChecks;
import app.core.AppHolder;

import java.util.ArrayList;

public final class IconSearch {
   /**
    * Finds font icons whose label_ matches either LIKE pattern, sorted by label_
    * descending and capped at limit. A null pattern binds SQL NULL, and LIKE against NULL matches
    * no row.
    */
   public static final ArrayList searchFontIcons(String pattern, String alternatePattern, int limit) {
      IconDao dao = ((IconFontDatabase) IconFontDatabase.instance.getValue()).iconDao();
      dao.getClass();
      // Three placeholders: the two LIKE patterns and the limit, bound in that order below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
            "SELECT * FROM _font_icon WHERE label_ LIKE ? OR label_ LIKE ?  ORDER By label_ DESC limit ?", 3);
      if (pattern == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, pattern);
      }
      if (alternatePattern == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, alternatePattern);
      }
      query.bindLong(3, limit);
      RoomDatabase database = dao.database;
      // Called from the main thread, this fails through Room's thread assertion, so callers need a
      // background thread.
      database.assertNotMainThread();
      Cursor cursor = database.query(query);
      ArrayList icons;
      // The finally block closes the cursor and returns the query to Room's pool even if a column
      // lookup throws, for example when the table lacks id_ or label_.
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_");
         int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label_");
         icons = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            boolean idIsNull = cursor.isNull(idIndex);
            String label = null;
            String id = idIsNull ? null : cursor.getString(idIndex);
            if (!cursor.isNull(labelIndex)) {
               label = cursor.getString(labelIndex);
            }
            icons.add(new FontIcon(id, label));
         }
      } finally {
         cursor.close();
         query.release();
      }
      // Each FontIcon becomes "font:" plus its id, with tint on. Labels are read but not carried
      // into the result.
      ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(icons, 10));
      for (FontIcon icon : (ArrayList<FontIcon>) icons) {
         result.add(new HistoryIcon("font:" + icon.id, true));
      }
      return result;
   }

   /**
    * Unlike the font search there is no ORDER BY, so rows come back in whatever order SQLite
    * returns them.
    */
   public static final ArrayList searchPackIcons(String pattern, String alternatePattern, int limit) {
      MultiRoleHolder dao = ((IconPackDb) IconPackDb.factory.getValue()).getPackDao();
      dao.getClass();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _icon WHERE  drawable_ LIKE ? OR drawable_ LIKE ? limit ?", 3);
      if (pattern == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, pattern);
      }
      if (alternatePattern == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, alternatePattern);
      }
      query.bindLong(3, limit);
      // The query runs on the database held in the DAO's primary field.
      RoomDatabase database = (IconPackDb_Impl) dao.primary;
      database.assertNotMainThread();
      Cursor cursor = database.query(query);
      ArrayList icons;
      try {
         int pkgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkg_");
         int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_");
         int drawableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawable_");
         int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_");
         icons = new ArrayList<>(cursor.getCount());
         while (true) {
            boolean hasNext = cursor.moveToNext();
            String owner = null;
            if (!hasNext) {
               break;
            }
            String pkgName = cursor.isNull(pkgIndex) ? null : cursor.getString(pkgIndex);
            String activity = cursor.isNull(activityIndex) ? null : cursor.getString(activityIndex);
            String drawable = cursor.isNull(drawableIndex) ? null : cursor.getString(drawableIndex);
            if (!cursor.isNull(ownerIndex)) {
               owner = cursor.getString(ownerIndex);
            }
            icons.add(new IconPackItem(pkgName, activity, drawable, owner));
         }
      } finally {
         cursor.close();
         query.release();
      }
      // The limit applies to the SQL rows before this filter, so the result can be shorter: a
      // limit of 10 where three rows belong to uninstalled packs returns 7 icons.
      ArrayList installed = new ArrayList<>();
      for (Object entry : icons) {
         String pkgName = ((IconPackItem) entry).ownerName;
         ArgChecks.checkParameter("pkgName", pkgName);
         PackageInfo info = null;
         try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves info null so the entry is skipped.
            info = AppHolder.getContext().getPackageManager().getPackageInfo(pkgName, 0);
         } catch (PackageManager.NameNotFoundException e) {
            // package is not installed
         }
         if (info != null) {
            installed.add(entry);
         }
      }
      ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installed, 10));
      for (IconPackItem icon : (ArrayList<IconPackItem>) installed) {
         // Builds "pkg_res:<owner>/<drawable>", with tint off; for example owner a.pack and
         // drawable ic_mail give "pkg_res:a.pack/ic_mail".
         result.add(new HistoryIcon("pkg_res:" + icon.ownerName + "/" + icon.drawableName, false));
      }
      return result;
   }
}
