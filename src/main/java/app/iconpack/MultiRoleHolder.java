/*
 * A small holder whose two untyped slots, primary and secondary, are cast by each method to the
 * types its role needs. These roles include a database paired with an EntityInserter, an int index
 * table, a lazily built Volley cache directory, a string lookup by resource name, and a list of
 * keys with a list for each key. Calling a method on a holder built for another role fails with
 * ClassCastException.
 */
package app.iconpack;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import app.data.EntityInserter;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holder with several roles; {@code type} selects the role and what
 * {@code primary} and {@code secondary} hold.
 */

/**
 * Holder with several roles; {@code type} selects the role and what
 * {@code primary} and {@code secondary} hold.
 */
public final class MultiRoleHolder {
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * The argument order is reversed: arg goes into secondary and arg2 into primary.
     */
    public MultiRoleHolder(int type, Object arg, Object arg2, boolean arg3) {
        this.type = type;
        this.primary = arg2;
        this.secondary = arg;
    }

    public MultiRoleHolder(int arg, boolean arg2) {
        super();
        this.type = arg;
    }

    public MultiRoleHolder(Object arg, int arg2, Object arg3) {
        super();
        this.type = arg2;
        this.primary = arg;
        this.secondary = arg3;
    }

    /**
     * Type 0 role used by EventTask, which casts primary to the database and secondary to the
     * EntityInserter.
     */
    public MultiRoleHolder(IconPackDb_Impl arg) {
        this.type = 0;
        this.primary = arg;
        this.secondary = new EntityInserter(arg, 1);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * The layout argument is not stored. Only the text view and the button are kept.
     */
    public MultiRoleHolder(LinearLayoutCompat arg, TextView arg2, AppCompatButton arg3) {
        super();
        this.type = 7;
        this.primary = arg2;
        this.secondary = arg3;
    }

    private void logError(Throwable arg) {

    }

    private void noop(Object object) {
    }

    /**
     * Resets every entry to -1, the empty marker, and keeps the array length.
     */
    public void clearIndices() {
        int[] v3 = (int[])primary;
        if(v3 != null) {
            int[] v5 = (int[])primary;
            Arrays.fill(v5, 0, v5.length, -1);
        }

        secondary = null;
    }

    /**
     * On the first call this allocates max(capacity, 10) + 1 entries, so capacity 3 gives 11. When
     * it grows, the length doubles until it exceeds capacity: length 11 with capacity 30 goes to
     * 22, then to 44.
     */
    public void ensureCapacity(int capacity) {
        int[] arr_v = (int[])this.primary;
        if(arr_v == null) {
            this.primary = new int[Math.max(capacity, 10) + 1];
            Arrays.fill(((int[])this.primary), -1);
            return;
        }
        else if(capacity >= arr_v.length) {
            int v1;
            for(v1 = arr_v.length; v1 <= capacity; v1 *= 2) {
            }

            Object obj = new int[v1];
            this.primary = obj;
            System.arraycopy(arr_v, 0, obj, 0, arr_v.length);
            int[] v9 = (int[])this.primary;
            // Only the new tail is filled with -1, so old entries keep their values.
            Arrays.fill(v9, arr_v.length, v9.length, -1);
        }
    }

    /**
     * Builds the File for the volley subfolder of the Context cache dir once and caches it in
     * primary. No directory is created on disk.
     */
    public File getVolleyCacheDir() {
        if(((File)this.primary) == null) {
            this.primary = new File(((Context)this.secondary).getCacheDir(), "volley");
        }

        return (File)this.primary;
    }

    public String getStringResource(String arg) {
        String str = (String)this.secondary;
        Resources resources = (Resources)this.primary;
        // getIdentifier returns 0 when the package named by secondary has no string resource with
        // that name, so the method returns null.
        int v0 = resources.getIdentifier(arg, "string", str);
        if(v0 == 0) {
            return null;
        }

        return resources.getString(v0);
    }

    public String getOrCreateList() {
        synchronized(this) {
            return (String)this.secondary;
        }
    }

    /**
     * Under the lock, this adds s to the primary list once, in first-seen order, and returns the
     * list mapped to s. On first use that list is created empty, and later calls return the same
     * instance for callers to fill.
     */
    public List setString(String s) {
        synchronized(this) {
            if(!((ArrayList)this.primary).contains(s)) {
                ((ArrayList)this.primary).add(s);
            }

            List list0 = (List)((HashMap)this.secondary).get(s);
            if(list0 == null) {
                list0 = new ArrayList();
                ((HashMap)this.secondary).put(s, list0);
            }

            return list0;
        }
    }
}
