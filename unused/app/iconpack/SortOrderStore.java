// moved from src/main/java/app/iconpack/SortOrderStore.java: whole file; an inlined copy of androidx.datastore's preferencesDataStore delegate, replaced by src/main/java/app/iconpack/SortOrderStore.kt
package app.iconpack;

import A.J_2;

import V4.A_2;

import android.content.Context;

import app.core.AppHolder;

import i1.M_2;

import java.util.List;

import x7.H_2;

/**
 * Class initialisation builds one datastore from the application context, along with the
 * preference key under which the sort order is saved.
 */
public abstract class SortOrderStore {
    /**
     * Holds the c1.g instance that the delegate below produces or already has cached.
     */
    public static final i1.h_2 dataStore$delegate;
    public static final m1.d_2 sortKey;

    static {
        n7.o_2 property = new n7.o_2(SortOrderStore.class, "dataStore_",
                "getDataStore_(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        n7.v_2.a.getClass();
        u7.d_2[] delegatedProperties = {property};
        m7.c_2 produceMigrations = l1.a_2.q;
        // The scope built here is the one passed to the store below.
        C7.e_2 scope = x7.z_2.b(H_2.b.plus(x7.z_2.d()));
        com.google.android.gms.common.j_2 delegate = new com.google.android.gms.common.j_2(produceMigrations, scope);
        Context context = AppHolder.getContext();
        n7.k_2.e("property", delegatedProperties[0]);
        c1.g instance = (c1.g) delegate.r;
        // r is checked before and again while holding the lock on delegate.q, so concurrent first
        // callers still create only one store.
        if (instance == null) {
            synchronized (delegate.q) {
                if ((c1.g) delegate.r == null) {
                    // The application context, not the given one, is passed to the migrations and
                    // the file producer.
                    Context applicationContext = context.getApplicationContext();
                    n7.k_2.d("applicationContext", applicationContext);
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    J_2 producer = new J_2(applicationContext, 10, delegate);
                    n7.k_2.e("migrations", migrations);
                    k1.e_2 storage = new k1.e_2(T7.k_2.a, new C.a_2(24, producer));
                    A_2 handler = new A_2(8);
                    List initializers = K4.a_2.z(new i1.d_2(migrations, null));
                    M_2 store = new M_2(storage, initializers, handler, scope);
                    // The store is wrapped twice in c1.g with tag 16, and the outer wrapper is
                    // cached in delegate.r.
                    c1.g inner = new c1.g(16, store);
                    delegate.r = new c1.g(16, inner);
                }
                instance = (c1.g) delegate.r;
                n7.k_2.b(instance);
            }
        }
        dataStore$delegate = instance;
        // Key named "sort", used by SortOrderSaver when it writes the JSON list.
        sortKey = new m1.d_2("sort");
    }
}
