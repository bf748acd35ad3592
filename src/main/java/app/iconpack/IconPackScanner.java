/*
 * Runs the whole scan inside one invoke call, since invokeSuspend has no suspension point. Each
 * pack is handled in order: log it, read its package info, parse appfilter.xml, write its items
 * through EventTask in a transaction, then note its version. Only after every pack is stored are
 * the saved versions read and reconciled by DatabaseTask. A throw midway therefore keeps the item
 * transactions already committed but leaves the version table untouched. Any throwable leaves
 * through sneakyThrow unchanged.
 */
package app.iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;
import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import checks.ArgChecks;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsLogger;
import app.core.AppHolder;
import app.db.DatabaseTask;

/**
 * Coroutine body that scans every activity answering the "org.adw.launcher.THEMES" intent, reads
 * that package's appfilter.xml into IconPackItem entries, and records one IconPackVersion per
 * pack.
 */
public final class IconPackScanner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * create always passes 2, matching the two arguments of invoke.
     */
    public IconPackScanner(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is dropped; the scanner captures no state, so every copy behaves the
        // same.
        return new IconPackScanner(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body runs to completion during this call, and the value returned is always unit,
        // whatever the body returns.
        IconPackScanner scanner = (IconPackScanner) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        scanner.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // This check is inside the try, so a failed resume result also leaves through
            // sneakyThrow.
            ResultKt.throwOnFailure(result);
            // 128 is PackageManager.GET_META_DATA. There is one ResolveInfo per matching activity,
            // so a package with two such activities is processed twice.
            List<ResolveInfo> resolveInfos = IconPackStarter.appContext.getPackageManager().queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 128);
            ArgChecks.checkExpression("queryIntentActivities(...)", resolveInfos);
            Iterable<ResolveInfo> iterable = resolveInfos;
            // Holds one version per resolve entry, so duplicate entries of a package both reach
            // DatabaseTask.
            ArrayList versions = new ArrayList(resolveInfos.size());
            Iterator<ResolveInfo> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                ResolveInfo info = iterator.next();
                String packageName = info.activityInfo.packageName;
                // The event is logged before any lookup, so a pack whose scan fails is still
                // counted.
                AnalyticsLogger.logEvent("icon_pack_load_" + packageName, null);
                // This lookup has no catch. A package removed since the query makes getPackageInfo
                // throw, which ends the whole scan through sneakyThrow.
                PackageInfo packageInfo = AppHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
                // versionCode is an int field, widened to long here.
                long versionCode = packageInfo.versionCode;
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // label stays null only when ApplicationInfo is missing.
                String label = applicationInfo != null ? AppHolder.getContext().getPackageManager().getApplicationLabel(applicationInfo).toString() : null;
                // EventTask reads the items through this Ref; its element is filled just before
                // the transaction.
                final Ref.ObjectRef itemsHolder = new Ref.ObjectRef();
                ArrayList items = new ArrayList();
                // Any failure while reading appfilter.xml ends parsing; the items found so far are kept.
                try {
                    String packPackage = info.activityInfo.packageName;
                    // 3 is CONTEXT_INCLUDE_CODE | CONTEXT_IGNORE_SECURITY.
                    Context packContext = IconPackStarter.appContext.createPackageContext(packPackage, 3);
                    ArgChecks.checkExpression("createPackageContext(...)", packContext);
                    // This returns 0 when the pack has no appfilter.xml. getXml(0) then throws,
                    // and the pack is recorded with zero items.
                    int identifier = packContext.getResources().getIdentifier("appfilter", "xml", info.activityInfo.packageName);
                    XmlPullParser xml = packContext.getResources().getXml(identifier);
                    ArgChecks.checkExpression("getXml(...)", xml);
                    // 1 is END_DOCUMENT and 2 is START_TAG, so only attributes of start tags are
                    // read.
                    for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            int attributeCount = xml.getAttributeCount();
                            // These are reset for each tag. A drawable attribute placed before
                            // component in the same tag yields an item with an empty package and
                            // class.
                            Object componentPackage = "";
                            Object componentClass = "";
                            for (int i = 0; i < attributeCount; i++) {
                                String attributeName = xml.getAttributeName(i);
                                if (ArgChecks.areEqual(attributeName, "component")) {
                                    // If the component value is malformed and throws, the previous
                                    // values stay and the tag is still used.
                                    try {
                                        String attributeValue = xml.getAttributeValue(i);
                                        if (attributeValue != null) {
                                            // Example: ComponentInfo{com.example/com.example.Main}
                                            // splits at the brace into
                                            // com.example/com.example.Main}, loses the closing
                                            // brace, and splits at the slash into package
                                            // com.example and class com.example.Main. A value with
                                            // no brace throws at get(1). A value with no slash
                                            // sets the package to the whole text before get(1)
                                            // throws, so the class keeps its earlier value.
                                            List parts = StringsKt.split(StringsKt.replace((String) StringsKt.split(attributeValue, new String[]{"{"}, false, 0).get(1), "}", "", false), new String[]{"/"}, false, 0);
                                            componentPackage = parts.get(0);
                                            componentClass = parts.get(1);
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                                if (ArgChecks.areEqual(attributeName, "drawable")) {
                                    String drawableName = xml.getAttributeValue(i);
                                    // Only drawables that exist in the pack, with a nonzero
                                    // identifier, become items.
                                    if (packContext.getResources().getIdentifier(drawableName, "drawable", packPackage) > 0) {
                                        String itemPackage = (String) componentPackage;
                                        String itemClass = (String) componentClass;
                                        ArgChecks.checkNotNull(drawableName);
                                        ArgChecks.checkExpression("element", packPackage);
                                        // The pack's own package becomes owner_, so DatabaseTask
                                        // can delete these rows by owner once the pack is gone. A
                                        // tag with several drawable attributes yields one item for
                                        // each.
                                        items.add(new IconPackItem(itemPackage, itemClass, drawableName, packPackage));
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Reached after both full and cut-short parses, so EventTask always gets a list,
                // possibly an empty one.
                itemsHolder.element = items;
                final Ref.ObjectRef itemsHolder2 = new Ref.ObjectRef();
                Lazy factory = IconPackDb.factory;
                // The database comes from a lazily built shared instance; the same one is fetched
                // again after the loop.
                IconPackDb database = (IconPackDb) factory.getValue();
                itemsHolder2.element = database;
                // Each pack gets its own transaction, committed before the next pack is read.
                database.runInTransaction(new EventTask(itemsHolder2, packageName, versionCode, itemsHolder));
                ArgChecks.checkNotNull(packageName);
                // The stored count is the number of parsed items, which is 0 when parsing failed
                // at the start.
                long count = ((List) itemsHolder.element).size();
                // A pack without ApplicationInfo gets an empty name rather than null.
                String name = label == null ? "" : label;
                versions.add(new IconPackVersion(packageName, versionCode, count, name));
            }
            Lazy factory2 = IconPackDb.factory;
            IconPackDb db2 = (IconPackDb) factory2.getValue();
            SearchBinding itemDao2 = db2.getItemDao();
            ArrayList newVersions = new ArrayList(versions);
            // getClass on a null DAO throws NullPointerException, so a missing DAO fails here,
            // before the query.
            itemDao2.getClass();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM _ICON_VERSION", 0);
            IconPackDb_Impl iconPackDb_Impl = (IconPackDb_Impl) itemDao2.database;
            // Room throws IllegalStateException when this runs on the main thread unless the
            // database allows main-thread queries, so the scan must run on a background
            // dispatcher.
            iconPackDb_Impl.assertNotMainThread();
            // Stored rows are read only after every pack has been scanned, and DatabaseTask
            // receives them together with the new list.
            Cursor cursor = iconPackDb_Impl.query(query);
            ArrayList storedVersions;
            try {
                int pkgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_pkg");
                int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_version");
                int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_count");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_name");
                // getCount presizes the list to the number of stored rows.
                storedVersions = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // pkg and name may be null in storage.
                    String pkg = cursor.isNull(pkgIndex) ? null : cursor.getString(pkgIndex);
                    long version = cursor.getLong(versionIndex);
                    long count = cursor.getLong(countIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    storedVersions.add(new IconPackVersion(pkg, version, count, name));
                }
            } finally {
                // This runs even if reading a row throws, so the cursor is always closed.
                cursor.close();
                query.release();
            }
            // Reconciles the stored versions with this scan in one transaction; packages no longer
            // installed lose their items there.
            db2.runInTransaction(new DatabaseTask(newVersions, storedVersions, itemDao2, 1));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException pass through unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable is thrown
        // as is. The caller's own throw never runs; it only lets the catch block end without a
        // return.
        throw (T) thrown;
    }
}
