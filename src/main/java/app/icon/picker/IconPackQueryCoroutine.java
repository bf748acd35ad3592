/*
 * Looks up icon-pack entries for the package named by a CreateBean's intent and turns them into
 * HistoryIcon items. The query reads at most 100 rows from the _icon table whose pkg_ equals that
 * package, keeps the rows whose owner package is installed, and maps each one to a
 * "pkg_res:owner/drawable" string. invokeSuspend does all of this without suspending, so it blocks
 * whichever dispatcher runs it.
 */
package app.icon.picker;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import checks.ArgChecks;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import bean.CreateBean;
import kotlin.jvm.functions.Function2;
import app.iconpack.IconPackItem;
import app.iconpack.MultiRoleHolder;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.AppHolder;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class IconPackQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CreateBean params;

   public IconPackQueryCoroutine(CreateBean params, Continuation completion) {
      super(2, completion);
      this.params = params;
   }

   /**
    * Each run gets a new instance carrying the same params; invoke builds one and runs its body at
    * once.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new IconPackQueryCoroutine(this.params, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IconPackQueryCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any work starts.
      ResultKt.throwOnFailure(result);
      Intent intent = this.params.intent;
      // Without an intent, or with no explicit package on it, the result is null rather than an
      // empty list.
      if (intent != null) {
         String packageName = intent.getPackage();
         if (packageName != null) {
            MultiRoleHolder dao = ((IconPackDb) IconPackDb.factory.getValue()).getPackDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _icon WHERE  pkg_ = ? limit ?", 2);
            query.bindString(1, packageName);
            query.bindLong(2, 100);
            RoomDatabase database = (IconPackDb_Impl)dao.primary;
            // Room rejects this blocking query when the current thread is inside a suspending
            // transaction.
            database.assertNotSuspendingTransaction();
            Cursor cursor = database.query(query);
            ArrayList items;
            // The finally closes the cursor and returns the query to Room's pool even when a
            // column lookup throws.
            try {
               int pkgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkg_");
               int activityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_");
               int drawableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawable_");
               int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_");
               items = new ArrayList(cursor.getCount());
               while (cursor.moveToNext()) {
                  String pkg = cursor.isNull(pkgIndex) ? null : cursor.getString(pkgIndex);
                  String activity = cursor.isNull(activityIndex) ? null : cursor.getString(activityIndex);
                  String drawable = cursor.isNull(drawableIndex) ? null : cursor.getString(drawableIndex);
                  String owner = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
                  items.add(new IconPackItem(pkg, activity, drawable, owner));
               }
            } finally {
               cursor.close();
               query.release();
            }

            ArrayList installed = new ArrayList();
            for (Object item : items) {
               String ownerName = ((IconPackItem)item).ownerName;
               ArgChecks.checkParameter("pkgName", ownerName);
               PackageInfo info = null;
               try {
                  // getPackageInfo throws NameNotFoundException for a package that is not
                  // installed; info then stays null and the row is dropped.
                  info = AppHolder.app.getPackageManager().getPackageInfo(ownerName, 0);
               } catch (PackageManager.NameNotFoundException e) {
                  // owner package is not installed
               }

               if (info != null) {
                  installed.add(item);
               }
            }

            ArrayList icons = new ArrayList(CollectionsKt.collectionSizeOrDefault(installed, 10));
            for (IconPackItem item : (ArrayList<IconPackItem>)installed) {
               // For owner a.pack and drawable ic_x this yields "pkg_res:a.pack/ic_x"; every item
               // gets the same false flag.
               icons.add(new HistoryIcon("pkg_res:" + item.ownerName + "/" + item.drawableName, false));
            }

            return icons;
         }
      }

      return null;
   }
}
