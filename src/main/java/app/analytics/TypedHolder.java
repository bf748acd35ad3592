/*
 * Packs many unrelated roles into one class: the int kind, fixed by the constructor, picks a role,
 * and two untyped slots, first and second, hold that role's state. Each method casts the slots to
 * the types its role expects, so a method works only on an instance built by the matching
 * constructor. The roles include a timestamp search over a byte window, index files listing block
 * keys per data key, bottom-sheet inset padding, per-view-holder flag records, a per-thread value
 * table, a dependency query and stream-collection wrappers. The index-file methods synchronize on
 * the instance, and removeKey does so for its cleanup step.
 */
package app.analytics;

import android.database.Cursor;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.A0_2;
import androidx.recyclerview.widget.p0_2;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.Ar;
import com.google.android.gms.internal.ads.Ba;
import com.google.android.gms.internal.ads.Bm;
import com.google.android.gms.internal.ads.Bp;
import com.google.android.gms.internal.ads.Cf;
import com.google.android.gms.internal.ads.Jf;
import com.google.android.gms.internal.ads.Jp;
import com.google.android.gms.internal.ads.Kw;
import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.Ok;
import com.google.android.gms.internal.ads.Pk;
import com.google.android.gms.internal.ads.Rl;
import com.google.android.gms.internal.ads.Sr;
import com.google.android.gms.internal.ads.St;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.ads.j4;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.m6;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.wi;
import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.z2;
import com.google.android.gms.internal.ads.zj;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import analytics.forward.EventForwarder;
import any.icon.launch.AppBeanFilterCoroutine;
import app.coroutine.RoomSqlQuery;
import app.coroutine.TransactionDatabase;
import app.dispatch.PendingFuture;
import app.flow.SuspendingCollector;
import async.Resumption;
import base.UnitValue;
import callbacks.ResultCallback;
import collection.IndexedMap;
import collection.LongArrayMap;
import config.Flags;
import dao.EntityAdapter;
import dialog.ScrollIndicators;
import errors.LoadError;
import functions.Block2;
import graphics.InsetValues;
import ipc.ProxyBase;
import lambdas.SuspendBody;
import lang.ArgChecks;
import lang.ValueBox;
import layout.MeasureRules;
import runtime.ComposerEmptyKey;
import runtime.ComposerSetters;
import runtime.StateHolder;
import session.SessionHandle;
import sheet.InsetsHandler;
import streams.Completable;
import streams.GuardedCollector;
import streams.Stream;
import streams.StreamCollector;
import suspension.SuspendState;
import tasks.TaskSource;
import threads.ThreadValueTable;
import threads.ThreadValueTables;
import util.FileUtils;
import util.InitialPadding;
import viewsupport.InsetsListener;
import viewsupport.LayoutDirection;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsData;
import widget.ScrollViewCallback;

public final class TypedHolder implements Stream, com.google.android.gms.internal.ads.r_2, TaskSource, Kw, cu, St, Bp, ScrollViewCallback, InsetsListener, y2_2 {
    /**
     * Created on demand by getInstance as a kind-0 holder, so it runs the default constructor
     * branch and installs the crash handler.
     */
    public static TypedHolder instance;

    /**
     * Among the methods, only collect and toString read this; the rest rely on the caller having
     * built the right kind.
     */
    public final int kind;

    /**
     * Meaning depends on kind; for example, kind 9 keeps the lr in first and the scan buffer in
     * second.
     */
    public Object second;
    public Object first;

    /**
     * Unlike the (Object, int, Object) form, the first object argument goes into second and the
     * next into first.
     */
    public TypedHolder(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Both the modifier and the inner block lock TypedHolder.class, and Java monitors are
     * reentrant, so the nested lock does not block; the first caller creates the instance and
     * every later caller gets that same one.
     */
    public static synchronized TypedHolder getInstance() {
        TypedHolder result;
        synchronized (TypedHolder.class) {
            if (instance == null) {
                instance = new TypedHolder(0);
            }
            result = instance;
        }
        return result;
    }

    /**
     * Uses the prefix without the Y, the name readIndex opens, not the one indexFileName builds; a
     * missing file is simply left alone.
     */
    public static void deleteSenderIndexFile(String str) {
        FileUtils.checkNotMainThread();
        String str2 = ".FlurrySenderIndex.info." + str;
        Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(str2));
        File fileStreamPathFileStreamPath = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".FlurrySenderIndex.info." + str);
        if (fileStreamPathFileStreamPath.exists()) {
            fileStreamPathFileStreamPath.delete();
        }
    }

    public static String indexFileName(String str) {
        return ".YFlurrySenderIndex.info." + str;
    }

    /**
     * Copies the HashMap in first into an unmodifiable map on the first call and caches it in
     * second; later calls return the cached copy, so changes made to first afterwards do not show.
     */
    public synchronized Map getSnapshot() {
        if (((Map) this.second) == null) {
            this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
        }
        return (Map) this.second;
    }

    // Scans the buffered window for the pack header whose timestamp is closest to the target time.
    @Override
    public com.google.android.gms.internal.ads.q_2 a(com.google.android.gms.internal.ads.u_2 input, long targetTime) throws IOException {
        long startPosition = input.t;
        // At most 20000 bytes are examined per call, starting at startPosition; if fewer remain in
        // the input, only those are read.
        int bytesToRead = (int) Math.min(20000L, input.s - startPosition);
        Jp buffer = (Jp) this.second;
        buffer.b(bytesToRead);
        input.B(buffer.a, 0, bytesToRead, false);
        int lastPackPosition = -1;
        int endPosition = -1;
        // -9223372036854775807 means no timestamp has been accepted yet; every return below checks
        // it.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.g() >= 4) {
            // Positions whose value is not 442 are passed with buffer.f(1), and the scan retries.
            if (com.google.android.gms.internal.ads.h0_2.d(buffer.a, buffer.b) != 442) {
                buffer.f(1);
            } else {
                buffer.f(4);
                long scr = com.google.android.gms.internal.ads.T1_2.a(buffer);
                if (scr != -9223372036854775807L) {
                    long timestamp = ((lr) this.first).b(scr);
                    // A timestamp past the target ends the search: with no earlier timestamp the
                    // result carries -1 and this timestamp at startPosition, otherwise 0 and the
                    // previous header's offset startPosition + lastPackPosition.
                    if (timestamp > targetTime) {
                        return lastTimestamp == -9223372036854775807L ? new com.google.android.gms.internal.ads.q_2(-1, timestamp, startPosition) : new com.google.android.gms.internal.ads.q_2(0, -9223372036854775807L, startPosition + lastPackPosition);
                    }
                    // A timestamp less than 100000 below the target also ends the search. Example:
                    // target 1000000 and timestamp 950000 give 1050000 > target, so the current
                    // offset is returned; 850000 would be recorded and the scan would go on.
                    if (100000 + timestamp > targetTime) {
                        return new com.google.android.gms.internal.ads.q_2(0, -9223372036854775807L, startPosition + buffer.b);
                    }
                    lastPackPosition = buffer.b;
                    lastTimestamp = timestamp;
                }
                // Each branch below where buffer.g() is smaller than the next step needs calls
                // buffer.e(limit) instead of reading further.
                int limit = buffer.c;
                if (buffer.g() < 10) {
                    buffer.e(limit);
                } else {
                    buffer.f(9);
                    // The & 7 keeps only the low three bits, so stuffingLength is 0 to 7.
                    int stuffingLength = buffer.m() & 7;
                    if (buffer.g() < stuffingLength) {
                        buffer.e(limit);
                    } else {
                        buffer.f(stuffingLength);
                        if (buffer.g() < 4) {
                            buffer.e(limit);
                        } else {
                            // On 443, headerLength is read with buffer.q() and passed over only
                            // when that many bytes remain.
                            if (com.google.android.gms.internal.ads.h0_2.d(buffer.a, buffer.b) == 443) {
                                buffer.f(4);
                                int headerLength = buffer.q();
                                if (buffer.g() < headerLength) {
                                    buffer.e(limit);
                                } else {
                                    buffer.f(headerLength);
                                }
                            }
                            while (buffer.g() >= 4) {
                                int startCode = com.google.android.gms.internal.ads.h0_2.d(buffer.a, buffer.b);
                                // The inner loop stops at 442, at 441, or at any value whose upper
                                // 24 bits differ from 1, leaving those to the outer loop.
                                if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                    break;
                                }
                                buffer.f(4);
                                if (buffer.g() < 2) {
                                    buffer.e(limit);
                                    break;
                                }
                                int packetLength = buffer.q();
                                // Math.min keeps the argument at or below buffer.c even when
                                // packetLength exceeds what remains.
                                buffer.e(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        }
                    }
                }
                // Read only by the final return, to place the -2 result after the last processed
                // header.
                endPosition = buffer.b;
            }
        }
        // Reached when the window runs out; any accepted timestamps were all at least 100000 below
        // the target, so the last one is returned with -2, and q_2.d is returned when none was
        // found.
        return lastTimestamp != -9223372036854775807L ? new com.google.android.gms.internal.ads.q_2(-2, lastTimestamp, startPosition + endPosition) : com.google.android.gms.internal.ads.q_2.d;
    }

    @Override
    public PendingFuture b_6() {
        ep provider = (ep) this.first;
        Ba request = (Ba) this.second;
        provider.getClass();
        c6_2 flag = f6_2.L9;
        // Read from the flag store on every call, so a changed flag applies to the next call.
        long timeoutMillis = (Long) Flags.INSTANCE.store.get(flag);
        Ok loader = (Ok) provider.t;
        // Under the loader's lock, only a call that finds loader.r unset stores request in
        // loader.y, calls loader.c() and attaches the Pk listener; any other call just gets a new
        // timed future over loader.q.
        synchronized (loader) {
            if (loader.r) {
                return Sr.q0(loader.q, timeoutMillis, TimeUnit.MILLISECONDS, loader.w);
            }
            loader.r = true;
            loader.y = request;
            loader.c();
            PendingFuture future = Sr.q0(loader.q, timeoutMillis, TimeUnit.MILLISECONDS, loader.w);
            future.addListener(new Pk(0, loader), xc.f);
            return future;
        }
    }

    @Override
    public void c() {
        byte[] bArr = Ar.f;
        int length = bArr.length;
        ((Jp) this.second).c(bArr, 0);
    }

    /**
     * Padding is rebuilt from the values saved in initialPadding plus the current insets rather
     * than from the view's current padding, so repeated inset passes do not add up; top padding is
     * kept.
     */
    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InitialPadding initialPadding = (InitialPadding) this.second;
        int start = initialPadding.start;
        InsetsHandler insetsHandler = (InsetsHandler) this.first;
        int topInset = windowInsets.getTop();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsHandler.behavior;
        // Stored on every pass, whatever the behavior's flags are.
        bottomSheetBehavior.s = topInset;
        WeakHashMap weakHashMap = ViewSupport.tags;
        boolean isRtl = LayoutDirection.get(view) == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomEnabled = bottomSheetBehavior.n;
        if (paddingBottomEnabled) {
            int bottomInset = windowInsets.getBottom();
            bottomSheetBehavior.r = bottomInset;
            paddingBottom = bottomInset + initialPadding.bottom;
        }
        int end = initialPadding.end;
        // The left side takes end in right-to-left layouts and start otherwise; example: RTL,
        // start 16, end 8, left inset 24 gives 32.
        if (bottomSheetBehavior.o) {
            paddingLeft = (isRtl ? end : start) + windowInsets.getLeft();
        }
        // Mirrors the left side: start in RTL, end otherwise.
        if (bottomSheetBehavior.p) {
            int horizontalPadding = isRtl ? start : end;
            paddingRight = windowInsets.getRight() + horizontalPadding;
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (insetsHandler.updateGestureInsets) {
            bottomSheetBehavior.l = windowInsets.impl.getGestureInsets().bottom;
        }
        // bottomSheetBehavior.K() runs only when the bottom inset or the gesture inset was written
        // above.
        if (paddingBottomEnabled || insetsHandler.updateGestureInsets) {
            bottomSheetBehavior.K();
        }
        return windowInsets;
    }

    /**
     * Hands the view in first, then the one in second, to ScrollIndicators.update for this scroll
     * view.
     */
    @Override
    public void bindScrollView(NestedScrollView nestedScrollView) {
        ScrollIndicators.update(nestedScrollView, (View) this.first, (View) this.second);
    }

    /**
     * Logs the URL from first with the error text, then passes null to the callback in second, so
     * the caller sees the failure as a null result.
     */
    @Override
    public void f(z2 error) {
        String description = error.toString();
        O9.s("Failed to load URL: " + ((String) this.first) + "\n" + description);
        ((ResultCallback) this.second).onResult(null);
    }

    /**
     * Sends the error to the callback as a parcel, then as code and message, then as code alone; a
     * RemoteException from any of these skips the rest and is logged.
     */
    @Override
    public void h(LoadError loadError) {
        m9 callback = (m9) this.first;
        try {
            String canonicalName = ((w9) this.second).q.getClass().getCanonicalName();
            int code = loadError.code;
            String str = (String) loadError.message;
            O9.m(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + str + ". ErrorDomain = " + ((String) loadError.domain));
            callback.o2(loadError.toParcel());
            callback.X0(code, str);
            callback.u(code);
        } catch (RemoteException e) {
            O9.q("", e);
        }
    }

    // File layout: entry count, then length-prefixed entries, then a trailing short.
    public synchronized ArrayList readIndex(String str) {
        FileUtils.checkNotMainThread();
        Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".FlurrySenderIndex.info." + str));
        File fileStreamPathFileStreamPath = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".FlurrySenderIndex.info." + str);
        ArrayList arrayList = null;
        // A missing file and a stored count of 0 both return null, not an empty list.
        if (fileStreamPathFileStreamPath.exists()) {
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new FileInputStream(fileStreamPathFileStreamPath));
                int unsignedShort = dataInputStream.readUnsignedShort();
                if (unsignedShort != 0) {
                    arrayList = new ArrayList(unsignedShort);
                    for (int i = 0; i < unsignedShort; i++) {
                        // Bytes are decoded with the platform default charset.
                        byte[] bArr = new byte[dataInputStream.readUnsignedShort()];
                        dataInputStream.readFully(bArr);
                        arrayList.add(new String(bArr));
                    }
                    dataInputStream.readUnsignedShort();
                }
            } catch (Throwable th) {
                // Failures are swallowed, so a partly read file returns the entries read so far;
                // example: count 3 with the second entry cut short returns a one-element list.
                Log.getStackTraceString(th);
            } finally {
                // Runs whether reading succeeded or failed.
                FileUtils.closeQuietly(dataInputStream);
            }
        }
        return arrayList;
    }

    /**
     * Writes one IndexEntry per string, keyed by that string and in list order, to the file named
     * by indexFileName(str); str2 is passed unchanged to the FileBlockReader constructor.
     */
    public synchronized void writeIndex(String str, List list, String str2) {
        FileUtils.checkNotMainThread();
        Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(indexFileName(str)));
        FileBlockReader fileBlockReader = new FileBlockReader(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(indexFileName(str)), str2, 1, new FlagValueProvider(7));
        ArrayList arrayList = new ArrayList();
        for (String str3 : (List<String>) list) {
            IndexEntry indexEntry = new IndexEntry();
            indexEntry.key = str3;
            arrayList.add(indexEntry);
        }
        fileBlockReader.write(arrayList);
    }

    /**
     * second maps each data key str2 to its list of block keys. Deletes block str's file, removes
     * it from the list and returns whether it was present; if the list is then empty or absent,
     * every listed block file, the mapping and the index file are removed and saveKeys rewrites
     * the key list, otherwise the shortened list is stored and its index rewritten. Example: [a,
     * b] minus a rewrites [b]; then minus b triggers the cleanup.
     */
    public boolean removeKey(String str, String str2) {
        boolean zRemove;
        boolean zRemove2;
        List list = (List) ((LinkedHashMap) this.second).get(str2);
        if (list != null) {
            File file = (File) BlockSender.forKey(str).first;
            if (file != null) {
                file.delete();
            }
            zRemove = list.remove(str);
        } else {
            zRemove = false;
        }
        if (list == null || list.isEmpty()) {
            synchronized (this) {
                FileUtils.checkNotMainThread();
                File fileStreamPath = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(indexFileName(str2));
                List list2 = (List) ((LinkedHashMap) this.second).get(str2);
                List blocks = list2 == null ? Collections.EMPTY_LIST : new ArrayList(list2);
                if (blocks != null && !blocks.isEmpty()) {
                    blocks.size();
                    for (String block : (List<String>) blocks) {
                        File file2 = (File) BlockSender.forKey(block).first;
                        if (file2 != null) {
                            file2.delete();
                        }
                        "discardOutdatedBlocksForDataKey: removed block = ".concat(String.valueOf(block));
                    }
                }
                ((LinkedHashMap) this.second).remove(str2);
                if (fileStreamPath != null) {
                    fileStreamPath.delete();
                }
                // saveKeys also locks this, and the lock is reentrant, so calling it inside this
                // block does not block.
                saveKeys();
            }
            zRemove2 = zRemove;
        } else {
            ((LinkedHashMap) this.second).put(str2, list);
            writeIndex(str2, list, ".YFlurrySenderIndex.info.");
            zRemove2 = zRemove;
        }
        return zRemove2;
    }

    /**
     * Both branches wrap the downstream collector and collect from the stream in first; the result
     * is UnitValue.VALUE unless the upstream suspended, in which case the COROUTINE_SUSPENDED
     * marker is passed back so the caller suspends too.
     */
    @Override
    public Object collect(StreamCollector collector, Resumption resumption) {
        switch (this.kind) {
            // Kind 1, built by the Stream/Block2 constructor: the block in second is joined with a
            // fresh ValueBox in a GuardedCollector.
            case 1:
                ValueBox valueBox = new ValueBox();
                GuardedCollector guardedCollector = new GuardedCollector(valueBox, collector, (Block2) (SuspendBody) this.second);
                Object result = ((Stream) this.first).collect(guardedCollector, resumption);
                UnitValue unitValue = UnitValue.VALUE;
                return result != SuspendState.COROUTINE_SUSPENDED ? unitValue : result;
            // Any other kind reads second as an AppBeanFilterCoroutine, given to a
            // SuspendingCollector along with the argument 8.
            default:
                Object result2 = ((Stream) this.first).collect(new SuspendingCollector(collector, 8, (AppBeanFilterCoroutine) this.second), resumption);
                UnitValue unitValue2 = UnitValue.VALUE;
                return result2 != SuspendState.COROUTINE_SUSPENDED ? unitValue2 : result2;
        }
    }

    /**
     * Rewrites the list of data keys under the name taken from first: the old file is deleted
     * first, and a new one is written only when keys exist, so an empty map leaves no file; keys
     * keep the map's insertion order.
     */
    public synchronized void saveKeys() {
        List keys = new LinkedList(((LinkedHashMap) this.second).keySet());
        File fileStreamPath = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(indexFileName((String) this.first));
        if (fileStreamPath != null) {
            fileStreamPath.delete();
        }
        if (!keys.isEmpty()) {
            String str = (String) this.first;
            writeIndex(str, keys, str);
        }
    }

    /**
     * On success and on failure (v), the same t3_2 wrapper for the Jf in second is submitted to
     * xc.e before the outcome goes to first.
     */
    @Override
    public void o_4(Object obj) {
        Cf result = (Cf) obj;
        Jf task = (Jf) this.second;
        xc.e.execute(new t3_2(19, task));
        ((wa) this.first).o_4(result);
    }

    /**
     * Creates the record for viewHolder on first use, then stores info in record.c and sets bit 8,
     * which consumeFlag(viewHolder, 8) later reads and clears.
     */
    public void recordPostFlag(p0_2 viewHolder, androidx.recyclerview.widget.U_2 info) {
        IndexedMap map = (IndexedMap) this.first;
        A0_2 record = (A0_2) map.getOrDefault(viewHolder, null);
        if (record == null) {
            record = A0_2.a();
            map.put(viewHolder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * Reads the current table without taking the lock setThreadValue uses; returns null when this
     * thread has stored nothing.
     */
    public Object getThreadValue() {
        ThreadValueTable table = (ThreadValueTable) ((AtomicReference) this.first).get();
        int index = table.indexOf(Thread.currentThread().getId());
        if (index >= 0) {
            return table.values[index];
        }
        return null;
    }

    /**
     * Returns the work_spec_id of each dependency row whose prerequisite_id equals str, in cursor
     * order; a null str binds SQL NULL, which the = comparison never matches, so the list comes
     * back empty.
     */
    public ArrayList getDependentWorkIds(String str) {
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        TransactionDatabase transactionDatabase = (WorkDatabase_Impl) this.first;
        transactionDatabase.assertNotMainThread();
        Cursor cursor = transactionDatabase.query(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even if reading a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Only kind 7 has its own form, printing first as the lower and second as the upper bound.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "Bounds{lower=" + ((InsetValues) this.first) + " upper=" + ((InsetValues) this.second) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * A kind-22 holder starts with null in this state, so asking before a measure policy is stored
     * throws.
     */
    public MeasureRules getIntrinsicSize() {
        MeasureRules measureRules = (MeasureRules) ((StateHolder) this.second).getValue();
        if (measureRules != null) {
            return measureRules;
        }
        throw new IllegalStateException("Intrinsic size is queried but there is no measure policy in place.");
    }

    public TypedHolder(androidx.compose.ui.node.a_2 layoutNode) {
        this.kind = 22;
        ArgChecks.checkParameter("layoutNode", layoutNode);
        this.first = layoutNode;
        this.second = ComposerSetters.createState(null, ComposerEmptyKey.POLICY);
    }

    @Override
    public void v(Throwable th) {
        Jf task = (Jf) this.second;
        xc.e.execute(new t3_2(19, task));
        ((wa) this.first).v(th);
    }

    /**
     * Clears flag (4 or 8) on viewHolder's record and returns the info stored for it: record.b for
     * 4, record.c for 8. Once neither 4 nor 8 remains (mask 12), the record is removed, its fields
     * are reset and it is passed to A0_2.d.c. Example: with flags 12, consuming 4 returns b and
     * keeps the record with 8; consuming 8 then returns c and removes it. A missing record or an
     * unset flag returns null.
     */
    public androidx.recyclerview.widget.U_2 consumeFlag(p0_2 viewHolder, int flag) {
        A0_2 record;
        IndexedMap map = (IndexedMap) this.first;
        int index = map.indexOfKey(viewHolder);
        if (index >= 0 && (record = (A0_2) map.valueAt(index)) != null) {
            int flags = record.a;
            if ((flags & flag) != 0) {
                int remaining = flags & (~flag);
                record.a = remaining;
                androidx.recyclerview.widget.U_2 info;
                if (flag == 4) {
                    info = record.b;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.c;
                }
                if ((remaining & 12) == 0) {
                    map.removeAt(index);
                    record.a = 0;
                    record.b = null;
                    record.c = null;
                    A0_2.d.c(record);
                }
                return info;
            }
        }
        return null;
    }

    /**
     * -2 has every bit but the lowest, so only bit 1 is cleared; the record stays in the map even
     * if no flags remain.
     */
    public void clearFlags(p0_2 viewHolder) {
        A0_2 record = (A0_2) ((IndexedMap) this.first).getOrDefault(viewHolder, null);
        if (record == null) {
            return;
        }
        record.a &= -2;
    }

    /**
     * Scans second from the highest index down and marks only the first matching slot DELETED,
     * setting garbage; the record in first is then removed and reset as consumeFlag does.
     */
    public void removeViewHolder(p0_2 viewHolder) {
        LongArrayMap longArrayMap = (LongArrayMap) this.second;
        int i = longArrayMap.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            if (viewHolder == longArrayMap.valueAt(i)) {
                Object[] objArr = longArrayMap.values;
                Object obj = objArr[i];
                Object obj2 = LongArrayMap.DELETED;
                // A slot that is already DELETED is left unchanged, and the scan stops at the
                // first match either way.
                if (obj != obj2) {
                    objArr[i] = obj2;
                    longArrayMap.garbage = true;
                }
                break;
            } else {
                i--;
            }
        }
        A0_2 record = (A0_2) ((IndexedMap) this.first).remove(viewHolder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            A0_2.d.c(record);
        }
    }

    /**
     * Writers lock on the object in second, so two threads cannot both build a new table from the
     * same snapshot and lose an entry. An existing slot for this thread is overwritten in place;
     * otherwise the table from table.withValue is published through the AtomicReference.
     */
    public void setThreadValue(Object obj) {
        long id = Thread.currentThread().getId();
        synchronized (this.second) {
            ThreadValueTable table = (ThreadValueTable) ((AtomicReference) this.first).get();
            int index = table.indexOf(id);
            if (index >= 0) {
                table.values[index] = obj;
                return;
            }
            ((AtomicReference) this.first).set(table.withValue(obj, id));
        }
    }

    /**
     * Writes the interface token and the request into a parcel, then sends it through the proxy
     * from first, with 1 as the code argument.
     */
    @Override
    public void b_3() {
        ProxyBase proxy = (m6) ((Rl) this.first).b;
        l6_2 request = (l6_2) this.second;
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        j4.e(parcel, request);
        proxy.transactAndCheck(parcel, 1);
    }

    /**
     * Asks second for its cx first, then wraps it with several fields of adSource and a new Bm
     * listener bound to adSource.
     */
    @Override
    public cx b_4() {
        ud adSource = (ud) this.first;
        cx wrapped = ((Kw) this.second).b_4();
        Bm listener = new Bm(20, adSource);
        String str = adSource.D;
        return new rd(adSource.q, wrapped, str, adSource.E, adSource, listener);
    }

    /**
     * General form: any kind with any slot contents; the caller must supply values that the
     * methods for that kind can cast.
     */
    public TypedHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 5 with three ints paired with evenly spaced positions 0, 0.5 and 1.
     */
    public TypedHolder(int i, int i2, int i3) {
        this.kind = 5;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Two-value form of the same layout, with positions 0 and 1.
     */
    public TypedHolder(int i, int i2) {
        this.kind = 5;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Pairs the i-th Integer with the i-th Float; the size comes from arrayList, so arrayList2
     * must be at least as long and neither may hold null, or unboxing throws.
     */
    public TypedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 5;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = (Integer) arrayList.get(i);
            ((float[]) this.second)[i] = (Float) arrayList2.get(i);
        }
    }

    /**
     * Kind 3: second holds the reader, and the completion of completable is routed through an
     * EventForwarder bound to this holder.
     */
    public TypedHolder(Completable completable, FileBlockReader fileBlockReader) {
        this.kind = 3;
        this.second = fileBlockReader;
        completable.onCompletion(new EventForwarder(0, this));
        this.first = new HashSet();
    }

    public TypedHolder(SessionHandle handle) {
        this.kind = 6;
        this.second = handle;
    }

    public TypedHolder(k6_2 config) {
        this.kind = 10;
        this.second = config;
        this.first = new HashMap();
    }

    /**
     * Kind 9, the role a() expects: first is the lr whose b result is compared with the target,
     * and second is the Jp that a() fills.
     */
    public TypedHolder(lr adjuster) {
        this.kind = 9;
        this.first = adjuster;
        this.second = new Jp();
    }

    /**
     * Kinds 8, 17, 18, 4 and 2 get fixed slot contents; any other value, including 0 from
     * getInstance, keeps the current default uncaught exception handler in first and a WeakHashMap
     * in second, and installs a CrashHandler for this holder as the new default.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.first = new IndexedMap();
                this.second = new LongArrayMap();
                return;
            case 17:
                this.first = new wi();
                this.second = new zj(18, (wi) this.first);
                return;
            case 18:
                this.first = new HashMap();
                return;
            // Kind 4 leaves both slots null.
            case 4:
                return;
            default:
                this.second = new WeakHashMap();
                this.first = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
                return;
            // Written after default but still chosen for 2, since a Java switch matches labels by
            // value: first gets an AtomicReference to the empty table and second a separate lock
            // object for setThreadValue.
            case 2:
                this.first = new AtomicReference(ThreadValueTables.EMPTY);
                this.second = new Object();
                return;
        }
    }

    /**
     * Kind 20: getDependentWorkIds runs its query through first.
     */
    public TypedHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 20;
        this.first = workDatabase_Impl;
        this.second = new EntityAdapter(workDatabase_Impl, 4);
    }

    /**
     * Kind 1, read by the first branch of collect.
     */
    public TypedHolder(Stream stream, Block2 block) {
        this.kind = 1;
        this.first = stream;
        this.second = (SuspendBody) block;
    }
}
