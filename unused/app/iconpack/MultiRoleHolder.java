// Roles of the R8-merged MultiRoleHolder (app/iconpack/MultiRoleHolder.java) that belong to library
// internals (ads, Glide, Compose, Tink, Crashlytics, Flurry, RecyclerView, Preference, emoji2) and that
// nothing in the app calls; kept verbatim out of the build.

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: imports used only by the moved roles
import ads.MediationError;
import androidx.compose.ui.node.a_2;
import androidx.emoji2.text.n_2;
import androidx.recyclerview.widget.w0_2;
import app.analytics.CacheFileFilter;
import app.analytics.IoUtils;
import billing.BillingExtras;
import com.google.android.gms.common.R;
import com.google.android.gms.internal.ads.Cs;
import com.google.android.gms.internal.ads.Dq;
import com.google.android.gms.internal.ads.G2_2;
import com.google.android.gms.internal.ads.Is;
import com.google.android.gms.internal.ads.Nn;
import com.google.android.gms.internal.ads.O0_2;
import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.Oo;
import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.ads.Sp;
import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.VB;
import com.google.android.gms.internal.ads.Wp;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.ads.YB;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.dC;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.ew;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.kE;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.mE;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.nE;
import com.google.android.gms.internal.ads.qE;
import com.google.android.gms.internal.ads.qi;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.play_billing.B;
import common.Checks;
import emoji.EditableFactory;
import emoji.EmojiTextWatcher;
import fetch.CachePolicy;
import fetch.FetchKey;
import fetch.SourceFetcher;
import files.FileUtils;
import keys.SourceKey;
import loading.LoadRequest;
import nodes.ComposeNodeConstructor;
import nodes.NodeComparator;
import nodes.NodeSet;
import pointer.PointerEntry;
import pointer.PointerIds;
import prefs.GroupAdapter;
import prefs.PreferenceClickHandler;
import registry.ClassPairEntry;
import runtime.ArgChecks;
import storage.FileStore;
import streams.StreamUtils;
import tasks.SyncRunnable;
import volley.CacheDirSupplier;

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: interfaces of the moved roles (class header)
public final class MultiRoleHolder
        implements G2_2, CacheDirSupplier, Td, cu, Nn, nE, com.bumptech.glide.load.data.d_2, PreferenceClickHandler {

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Type 10 only keeps the context for getVolleyCacheDir and leaves primary null so the
     * directory is created lazily. Every other type needs a non-null context.
     */
    public MultiRoleHolder(Context arg, int arg2) {
        this.type = arg2;
        if(arg2 != 10) {
            Checks.checkNotNull(arg);
            Resources resources = arg.getResources();
            this.primary = resources;
            // The package that owns this known string is used by getStringResource, so name
            // lookups resolve in that package and not in the app's own.
            this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            return;
        }
        this.secondary = arg;
        this.primary = null;
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Any type not handled below (4, 9, 18, 22, 25) gets the ordered list and map pair that
     * setString and findAssignable use.
     */
    public MultiRoleHolder(int arg) {
        this.type = arg;
        if(arg != 4) {
            if(arg != 9) {
                if(arg == 18) {
                    this.primary = new HashMap();
                    this.secondary = new HashMap();
                    return;
                }
                else if(arg != 22) {
                    if(arg != 25) {
                        this.primary = new ArrayList();
                        this.secondary = new HashMap();
                        return;
                    }

                    this.primary = new BillingExtras(15);
                    this.secondary = new n_2();
                    return;
                }
            }
            else {
                // The initial buffer is 512 bytes and grows as needed. secondary writes through
                // into primary, so the bytes can be read from primary.
                ByteArrayOutputStream obj0 = new ByteArrayOutputStream(0x200);
                this.primary = obj0;
                this.secondary = new DataOutputStream(obj0);
                return;
            }
            // type 22
            Object obj = ComposeNodeConstructor.INSTANCE;
            this.primary = IoUtils.lazyOf(obj);
            NodeComparator obj1 = new NodeComparator(1);
            this.secondary = new NodeSet(obj1);
            return;
        }

        // HashSet accepts null, so contains(null) on the wrapped set returns true rather than
        // throwing.
        HashSet obj2 = new HashSet();
        obj2.add("");
        obj2.add(null);
        obj2.add("null");
        obj2.add("9774d56d682e549c");
        obj2.add("dead00beef");

        this.primary = "";
        this.secondary = Collections.unmodifiableSet(obj2);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    public MultiRoleHolder(fw arg) {
        super();
        this.type = 18;
        // These are copies, so later puts here do not change the maps held by arg.
        this.primary = new HashMap(arg.a);
        this.secondary = new HashMap(arg.b);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * The watcher is added before the factory is installed, and the factory is set on every call.
     */
    public MultiRoleHolder(EditText arg) {
        this.type = 1;
        this.primary = arg;
        EmojiTextWatcher v3 = new EmojiTextWatcher(arg);
        this.secondary = v3;
        arg.addTextChangedListener(v3);
        // Double-checked locking: the factory is built at most once, even when several fields are
        // created at the same time.
        if(EditableFactory.instance == null) {
            Object obj = EditableFactory.LOCK;
            synchronized(obj) {
                if(EditableFactory.instance == null) {
                    EditableFactory obj2 = new EditableFactory();
                    try {
                        // initialize=false looks the class up without running its static
                        // initializer. If the lookup fails, the factory is still created and
                        // watcherClass is left unset.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    }
                    catch(Throwable unused_ex) {
                        // the watcher class is optional
                    }

                    EditableFactory.instance = obj2;
                }
            }
        }

        arg.setEditableFactory(EditableFactory.instance);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Only valid for type 22. The node must report u() as true, or IllegalStateException is thrown
     * before the set changes.
     */
    public void addNode(a_2 node) {
        ArgChecks.checkParameter("node", node);
        if(!node.u()) {
            throw new IllegalStateException("Check failed.".toString());
        }

        ((NodeSet) this.secondary).add(node);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * An existing file is left as is. An I/O failure is only logged, so the caller cannot tell
     * that the marker is missing.
     */
    public void createMarker() {
        String name = (String)primary;
        try {
            FileStore parent = (FileStore) secondary;
            parent.getClass();
            new File((File) parent.rootDir, name).createNewFile();
        } catch(IOException ex0) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, ex0);
        }
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: @Override of a dropped library interface
    @Override

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Linear scan; the first matching id wins. An absent id counts as disabled.
     */
    public boolean isEntryEnabled(long xandId) {
        ArrayList items = (ArrayList) ((Dq)secondary).r;
        int size = items.size();
        PointerEntry residualPair = null;
        for(int i = 0; i < size; i++) {
            PointerEntry item = (PointerEntry) items.get(i);
            if(PointerIds.equal(item.id, xandId)) {
                residualPair = item;
                break;
            }
        }

        if(residualPair == null) {
            return false;
        }

        return residualPair.enabled;
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void c(Object object, O0_2 arg2) {
        Dq dq = new Dq(arg2, ((dC)this.primary).u);
        ((YB)object).g(((VB)this.secondary), dq);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void o_4(Object object) {
        switch(this.type) {
            case 15: {
                ((fk)object).C = true;
                ((tk)this.secondary).t.b(((String)this.primary));
                return;
            }
            case 16: {
                h6_2 h_20 = (h6_2)this.secondary;
                mm mm0 = (mm)object;
                // The lock on secondary is taken before updating its g, so success and failure
                // callbacks are serialized against each other.
                synchronized(h_20) {
                    h6_2 v5 = (h6_2)this.secondary;
                    ((em)v5.g).c(mm0, ((Oo)this.primary));
                    if(((em)((h6_2)this.secondary).g).e()) {
                        h6_2 h_21 = (h6_2)this.secondary;
                        h_21.c(((em)h_21.g).a());
                    }
                }

                return;
            }
        }
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void v(Throwable arg) {
        switch(this.type) {
            case 15: {
                return;
            }
            case 16: {
                h6_2 h_20 = (h6_2)this.secondary;
                synchronized(h_20) {
                    h6_2 v2 = (h6_2)this.secondary;
                    ((em)v2.g).b(((Oo)this.primary));
                    if(((em)((h6_2)this.secondary).g).e()) {
                        h6_2 h_21 = (h6_2)this.secondary;
                        h_21.c(((em)h_21.g).a());
                    }
                }

                return;
            }
            default: {
                ((Sp)this.secondary).d(arg);
                ((Sp)this.secondary).b(false);
                ((Wp)this.primary).a(((Sp)this.secondary));
            }
        }
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void h(MediationError arg10) {
        // The error is logged, then passed to primary in three calls, in this order. A
        // RemoteException from any of them is logged and swallowed.
        try {
            m9 v0 = (m9)this.primary;
            String s = ((w9)this.secondary).q.getClass().getCanonicalName();
            int v2 = arg10.code;
            String v3 = (String)arg10.message;
            O9.m(s + "failed to loaded mediation ad: ErrorCode = " + v2 + ". ErrorMessage = " + v3 + ". ErrorDomain = " + (String)arg10.domain);
            v0.o2(arg10.toDetails());
            v0.X0(v2, v3);
            v0.u(v2);
        }
        catch(RemoteException remoteException0) {
            O9.q("", remoteException0);
        }
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Opens a gap of arg2 slots at arg. With arg 2 and arg2 3, values from index 2 move to 5,
     * slots 2 to 4 become -1, and tracked entries at q >= 2 are shifted by 3. Nothing happens when
     * primary is null or arg is past the end.
     */
    public void moveRange(int arg, int arg2) {
        int[] arr_v = (int[])this.primary;
        if(arr_v != null && arg < arr_v.length) {
            int v0 = arg + arg2;
            this.ensureCapacity(v0);
            int[] arr_v1 = (int[])this.primary;
            System.arraycopy(arr_v1, arg, arr_v1, v0, arr_v1.length - arg - arg2);
            Arrays.fill(((int[])this.primary), arg, v0, -1);
            if(this.secondary != null) {
                // The loop runs backwards to match removeRange, where entries are removed during
                // the walk.
                for(int v5 = ((ArrayList)this.secondary).size() - 1; v5 >= 0; --v5) {
                    w0_2 w0_20 = (w0_2)((ArrayList)this.secondary).get(v5);
                    int v0_1 = w0_20.q;
                    if(v0_1 >= arg) {
                        w0_20.q = v0_1 + arg2;
                    }
                }
            }
        }
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void y(String arg, int arg2, String arg3, boolean arg4) {
        qi qi0 = (qi)this.primary;
        qi0.getClass();
        HashMap hashMap0 = new HashMap();
        hashMap0.put("messageType", "htmlLoaded");
        hashMap0.put("id", (String) ((Map)this.secondary).get("id"));
        qi0.b.b(hashMap0);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void d(Exception arg) {
        SourceFetcher z_20 = (SourceFetcher)this.secondary;
        LoadRequest o_20 = (LoadRequest)this.primary;
        LoadRequest o_21 = z_20.currentLoad;
        // A callback from a load that is no longer current is compared by identity and dropped, so
        // stale results never reach the callback.
        if(o_21 == null || o_21 != o_20) {
            return;
        }

        FetchKey d_20 = z_20.originalKey;
        com.bumptech.glide.load.data.e_2 e_20 = o_20.fetcher;
        z_20.callback.onFetchFailed(d_20, arg, e_20, e_20.c());
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void e(Object object) {
        SourceFetcher z_20 = (SourceFetcher)this.secondary;
        LoadRequest o_20 = (LoadRequest)this.primary;
        LoadRequest o_21 = z_20.currentLoad;
        if(o_21 == null || o_21 != o_20) {
            return;
        }

        CachePolicy j_20 = z_20.helper.cachePolicy;
        // Null data, or data from a source the cache policy rejects, is delivered directly.
        // Otherwise it is kept as pendingData and the work is rescheduled.
        if(object == null || !j_20.isDataCacheable(o_20.fetcher.c())) {
            SourceKey d_20 = o_20.sourceKey;
            com.bumptech.glide.load.data.e_2 e_20 = o_20.fetcher;
            z_20.callback.onFetchReady(d_20, object, e_20, e_20.c(), z_20.originalKey);
            return;
        }

        z_20.pendingData = object;
        z_20.callback.reschedule();
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    public boolean removeNode(a_2 node) {
        ArgChecks.checkParameter("node", node);
        if(!node.u()) {
            throw new IllegalStateException("Check failed.".toString());
        }

        return ((NodeSet)this.secondary).remove(node);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Registering again under the same key is a no-op if the two objects are equal both ways. Any
     * other clash throws, and the first object stays registered.
     */
    public void registerPrimitiveConstructor(cw constructor) throws GeneralSecurityException {
        ew key = new ew(constructor.a, constructor.b);
        HashMap map = (HashMap)this.primary;
        if(map.containsKey(key)) {
            cw existing = (cw)map.get(key);
            if(!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        .concat(key.toString()));
            }
            return;
        }

        map.put(key, constructor);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    /**
     * Closes arg2 slots at arg and fills the freed tail with -1. Tracked entries inside [arg, arg
     * + arg2) are removed, and later ones move down by arg2. Walking backwards keeps indices valid
     * while removing.
     */
    public void removeRange(int arg, int arg2) {
        int[] arr_v = (int[])this.primary;
        if(arr_v != null && arg < arr_v.length) {
            int v0 = arg + arg2;
            this.ensureCapacity(v0);
            int[] arr_v1 = (int[])this.primary;
            System.arraycopy(arr_v1, v0, arr_v1, arg, arr_v1.length - arg - arg2);
            int[] v5 = (int[])this.primary;
            Arrays.fill(v5, v5.length - arg2, v5.length, -1);
            if(this.secondary != null) {
                for(int v5_1 = ((ArrayList)this.secondary).size() - 1; v5_1 >= 0; --v5_1) {
                    w0_2 w0_20 = (w0_2)((ArrayList)this.secondary).get(v5_1);
                    int v0_1 = w0_20.q;
                    if(v0_1 >= arg) {
                        if(v0_1 < v0) {
                            ((ArrayList)this.secondary).remove(v5_1);
                        }
                        else {
                            w0_20.q = v0_1 - arg2;
                        }
                    }
                }
            }
        }
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override
    public void scheduleLayout(Preference arg) {
        ((PreferenceGroup)this.primary).h0 = 0x7FFFFFFF;
        GroupAdapter r_20 = (GroupAdapter)this.secondary;
        Handler handler0 = r_20.handler;
        SyncRunnable h_20 = r_20.syncRunnable;
        // The pending run is removed before posting, so repeated calls collapse into a single run.
        handler0.removeCallbacks(h_20);
        handler0.post(h_20);
    }

// moved from src/main/java/app/iconpack/MultiRoleHolder.java: library-internal role, no caller in the app
    @Override  // java.lang.Object
    public String toString() {
        // Only type 22 prints its node set; other types keep the default identity string.
        if(this.type != 22) {
            return super.toString();
        }

        String s = ((NodeSet)this.secondary).toString();
        ArgChecks.checkExpression("set.toString()", s);
        return s;
    }

    @Override
    public Xs p(int arg, Rg arg2, int[] arr_v) {
        Ws ws = qE.j;
        kE kE0 = (kE)this.primary;
        Object[] arr_mE = new Object[4];
        int v3 = 0;
        int v4 = 0;
        while(true) {
            arg2.getClass();
            if(v3 > 0) {
                break;
            }
            int v5 = arr_v[v3];
            mE mE0 = new mE(arg, arg2, v3, kE0, v5, ((String)this.secondary));
            int v6 = v4 + 1;
            if(arr_mE.length < v6) {
                int v7 = arr_mE.length;
                Object[] arr_mE1 = Arrays.copyOf(arr_mE, Cs.d(v7, v6));
                arr_mE1[v4] = mE0;
                arr_mE = arr_mE1;
            }
            else {
                arr_mE[v4] = mE0;
            }

            ++v3;
            v4 = v6;
        }

        return Is.w(v4, arr_mE);
    }

    /**
     * Walks keys in setString order. It collects each resource class whose data class accepts arg
     * and which is a subtype of arg2, each class once.
     */
    public synchronized ArrayList findAssignable(Class arg, Class arg2) {
        ArrayList arrayList0 = new ArrayList();
        for(Object item: ((ArrayList)this.primary)) {
            List entries = (List)((HashMap)this.secondary).get(((String)item));
            if(entries == null) {
                continue;
            }

            for(Object item1: entries) {
                ClassPairEntry entry = (ClassPairEntry)item1;
                if(entry.dataClass.isAssignableFrom(arg) && arg2.isAssignableFrom(entry.resourceClass)
                        && !arrayList0.contains(entry.resourceClass)) {
                    arrayList0.add(entry.resourceClass);
                }
            }
        }

        return arrayList0;
    }

    /**
     * Null or empty values are not written. The file holds an int version of 1 and then the
     * string. writeUTF throws when the encoded string is over 65535 bytes; that error, like any
     * other, is swallowed.
     */
    public static void writeCachedString(String arg) {
        if(!TextUtils.isEmpty(arg)) {
            File file0 = B.b.getFileStreamPath(".flurryb.");
            if(FileUtils.prepareFile(file0)) {
                DataOutputStream dataOutputStream0 = null;
                try {
                    dataOutputStream0 = new DataOutputStream(new FileOutputStream(file0));
                    dataOutputStream0.writeInt(1);
                    dataOutputStream0.writeUTF(arg);
                }
                catch(Throwable throwable0) {
                    try {
                        Log.getStackTraceString(throwable0);
                    }
                    finally {
                        StreamUtils.closeQuietly(dataOutputStream0);
                    }
                    return;
                }

                StreamUtils.closeQuietly(dataOutputStream0);
            }
        }
    }

    /**
     * Returns null when the file is missing, when the version is not 1, or when reading fails. The
     * stream is closed on every path.
     */
    public static String readCachedString() {
        File file0 = B.b.getFileStreamPath(".flurryb.");
        if(file0 != null && file0.exists()) {
            String value = null;
            DataInputStream dataInputStream0 = null;
            try {
                dataInputStream0 = new DataInputStream(new FileInputStream(file0));
                if(1 == dataInputStream0.readInt()) {
                    value = dataInputStream0.readUTF();
                }
            }
            catch(Throwable throwable0) {
                try {
                    Log.getStackTraceString(throwable0);
                }
                finally {
                    StreamUtils.closeQuietly(dataInputStream0);
                }
                return null;
            }

            StreamUtils.closeQuietly(dataInputStream0);
            return value;
        }

        return null;
    }

    public static String readFirstFileValue() {
        File file0 = B.b.getFilesDir();
        if(file0 != null) {
            // File.list gives no order, so which matching file counts as first is not defined.
            String[] arr_s = file0.list(new CacheFileFilter());
            if(arr_s != null) {
                if(arr_s.length == 0) {
                    return null;
                }

                String s = arr_s[0];
                File file1 = B.b.getFileStreamPath(s);
                if(file1 != null && file1.exists()) {
                    String value = null;
                    DataInputStream dataInputStream0 = null;
                    try {
                        dataInputStream0 = new DataInputStream(new FileInputStream(file1));
                        // header: magic 46586, version 2
                        if(46586 == dataInputStream0.readUnsignedShort()) {
                            if(2 == dataInputStream0.readUnsignedShort()) {
                                dataInputStream0.readUTF();
                                value = dataInputStream0.readUTF();
                            }
                        }
                    }
                    catch(Throwable throwable0) {
                        try {
                            Log.getStackTraceString(throwable0);
                        }
                        finally {
                            StreamUtils.closeQuietly(dataInputStream0);
                        }
                        return null;
                    }

                    StreamUtils.closeQuietly(dataInputStream0);
                    return value;
                }

                return null;
            }
        }

        return null;
    }

