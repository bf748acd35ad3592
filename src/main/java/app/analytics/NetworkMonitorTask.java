/*
 * Runs one of four network-monitoring jobs for a SensorCollector, chosen by taskKind. Kind 0
 * registers a connectivity callback and kind 1 starts a signal-strength listener. Each creates the
 * owner's listener object only once and stores it on the owner. Kind 2 publishes a full
 * SignalSnapshot every time, and any other kind publishes one only when something changed.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.play_billing.B;

public final class NetworkMonitorTask extends SafeRunnable {
    public final SensorCollector owner;
    public final int taskKind;

    public NetworkMonitorTask(SensorCollector sensorCollector, int taskKind) {
        this.taskKind = taskKind;
        this.owner = sensorCollector;
    }

    @Override // app.analytics.SafeRunnable
    public final void safeRun() {
        switch (this.taskKind) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) B.b.getSystemService("connectivity");
                NetworkRequest request = new NetworkRequest.Builder().build();
                SensorCollector sensorCollector = this.owner;
                // Reusing the owner's callback keeps a single NetworkStateCallback of kind 0,
                // which sends every network change back to SensorCollector.refreshState.
                if (sensorCollector.networkCallback == null) {
                    sensorCollector.networkCallback = new NetworkStateCallback(0, sensorCollector);
                }
                connectivityManager.registerNetworkCallback(request, sensorCollector.networkCallback);
                return;
            case 1:
                // The listener needs a looper on this thread to receive callbacks.
                Looper.prepare();
                TelephonyManager telephonyManager = (TelephonyManager) B.b.getSystemService("phone");
                SensorCollector phoneOwner = this.owner;
                if (phoneOwner.signalListener == null) {
                    phoneOwner.signalListener = new SignalStrengthListener(phoneOwner);
                }
                telephonyManager.listen(phoneOwner.signalListener, 256);
                // Looper.loop does not return until the looper quits, so the thread running this
                // task stays tied up delivering this listener's callbacks.
                Looper.loop();
                return;
            case 2:
                SensorCollector snapshotOwner = this.owner;
                // Fresh connectivity and network type are read into the owner first, so the
                // snapshot combines them with the carrier and signal fields the owner already
                // holds.
                snapshotOwner.connected = SensorCollector.isConnected();
                snapshotOwner.currentNetworkType = SensorCollector.networkType();
                snapshotOwner.publish(new SignalSnapshot(snapshotOwner.currentNetworkType, snapshotOwner.connected, snapshotOwner.carrierName, snapshotOwner.carrierCountry, snapshotOwner.simOperator, snapshotOwner.signalLevel, snapshotOwner.signalDbm, snapshotOwner.signalAsu, snapshotOwner.roaming));
                return;
            default:
                SensorCollector refreshOwner = this.owner;
                boolean connected = SensorCollector.isConnected();
                int networkType = SensorCollector.networkType();
                // Publishes only when connectivity changed or a refresh is pending.
                if (refreshOwner.connected != connected || refreshOwner.currentNetworkType != networkType || refreshOwner.stateChanged) {
                    refreshOwner.connected = connected;
                    refreshOwner.currentNetworkType = networkType;
                    // Clearing the pending flag means the next run publishes again only on a real
                    // change in connectivity or network type.
                    refreshOwner.stateChanged = false;
                    refreshOwner.publish(new SignalSnapshot(refreshOwner.currentNetworkType, refreshOwner.connected, refreshOwner.carrierName, refreshOwner.carrierCountry, refreshOwner.simOperator, refreshOwner.signalLevel, refreshOwner.signalDbm, refreshOwner.signalAsu, refreshOwner.roaming));
                    return;
                }
                return;
        }
    }
}
