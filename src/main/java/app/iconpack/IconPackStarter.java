package app.iconpack;

import android.content.Context;

import app.core.AppHolder;

import x7.H_2;
import x7.V_2;

public abstract class IconPackStarter {
    /**
     * This is captured once at class load, so AppHolder must already hold a context when this
     * class is first used.
     */
    public static final Context appContext = AppHolder.getContext();

    public static void launchLoader() {
        // The loader gets no completion of its own.
        x7.z_2.t(V_2.q, H_2.b, new IconPackLoader2(2, null), 2);
    }
}
