/*
 * Adapts one callback type to two kinds of receivers chosen by the constructor used. Kind 0 holds
 * a continuation and resumes it with the unit value when a() fires, while kind 1 holds a mediation
 * listener and reports a() as ad-closed and d() as ad-opened. A RemoteException from the listener
 * is logged, and the callback still returns normally.
 */
package app.ads;

import F4.A_2;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.m9;

import h4.p_2;

public final class AdCallbackAdapter extends p_2 {
    /**
     * Set only by the constructors: 0 for the continuation target and 1 for the listener target;
     * a() treats any value other than 0 as the listener case.
     */
    public final int kind;
    public final Object target;

    public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, r4.j_2 listener) {
        super();
        this.kind = 1;
        this.target = listener;
    }

    public AdCallbackAdapter(x7.g continuation) {
        super();
        this.kind = 0;
        this.target = continuation;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                a7.n_2 unit = a7.n_2.a;
                ((x7.g) this.target).resumeWith(unit);
                return;
            default:
                // The listener must be an ep, or this cast throws ClassCastException.
                ep mediationListener = (ep) ((r4.j_2) this.target);
                mediationListener.getClass();
                A_2.d("#008 Must be called on the main UI thread.");
                O9.m("Adapter called onAdClosed.");
                try {
                    ((m9) mediationListener.r).d();
                    return;
                } catch (RemoteException e) {
                    O9.u("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void d() {
        switch (this.kind) {
            case 1:
                ep mediationListener = (ep) ((r4.j_2) this.target);
                mediationListener.getClass();
                A_2.d("#008 Must be called on the main UI thread.");
                O9.m("Adapter called onAdOpened.");
                try {
                    ((m9) mediationListener.r).o();
                    return;
                } catch (RemoteException e) {
                    O9.u("#007 Could not call remote method.", e);
                    return;
                }
            default:
                // A continuation target has no opened event, so d() does nothing for kind 0.
                return;
        }
    }
}
