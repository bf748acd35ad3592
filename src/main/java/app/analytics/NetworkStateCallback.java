/*
 * Forwards Android network callbacks to one target object, whose role depends on callbackKind.
 * Kind 0 asks the SensorCollector to refresh when a network becomes available, changes or is lost.
 * Kind 1 logs and makes the ConnectivityWatcher re-read and publish its state on capability
 * changes and losses. Kind 2 stores the latest NetworkCapabilities on its target and clears them
 * on loss. Kind 3 sets a flag on its target to true when a network becomes available and to false
 * when it is lost.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.ic;

import app.constraint.ConnectivityWatcher;
import app.logging.LogManager;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int callbackKind;
    public final Object target;

    public NetworkStateCallback(int callbackKind, Object obj) {
        this.callbackKind = callbackKind;
        this.target = obj;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        // Only kinds 0 and 3 act on availability; kinds 1 and 2 go to the inherited handler.
        switch (this.callbackKind) {
            case 0:
                SensorCollector.refreshState((SensorCollector) this.target, null);
                return;
            case 3:
                ((ic) this.target).o.set(true);
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.callbackKind) {
            case 0:
                SensorCollector.refreshState((SensorCollector) this.target, null);
                return;
            case 1:
                LogManager logger = LogManager.get();
                String str = ConnectivityWatcher.TAG;
                StringBuilder sb = new StringBuilder("Network capabilities changed: ");
                sb.append(networkCapabilities);
                logger.debug(str, sb.toString());
                ConnectivityWatcher connectivityWatcher = (ConnectivityWatcher) this.target;
                connectivityWatcher.notifyState(connectivityWatcher.readState());
                return;
            case 2:
                // Locking on the B3_2 class makes this write, and the clear in onLost, mutually
                // exclusive with any other block that synchronizes on that class.
                synchronized (B3_2.class) {
                    ((B3_2) this.target).r = networkCapabilities;
                }
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.callbackKind) {
            case 0:
                SensorCollector.refreshState((SensorCollector) this.target, null);
                return;
            case 1:
                LogManager.get().debug(ConnectivityWatcher.TAG, "Network connection lost");
                ConnectivityWatcher connectivityWatcher = (ConnectivityWatcher) this.target;
                connectivityWatcher.notifyState(connectivityWatcher.readState());
                return;
            case 2:
                synchronized (B3_2.class) {
                    ((B3_2) this.target).r = null;
                }
                return;
            // Every kind other than 0, 1 and 2 lands here, so those kinds need an ic target; for
            // kind 3 this sets the flag back to false.
            default:
                ((ic) this.target).o.set(false);
                return;
        }
    }
}
