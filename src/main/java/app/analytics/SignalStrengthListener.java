/*
 * Receives telephony signal-strength changes and passes them to the owning SensorCollector through
 * refreshState, throttled by the time of the last update it forwarded.
 */
package app.analytics;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {
    public long lastSignalTime;
    public final SensorCollector owner;

    public SignalStrengthListener(SensorCollector sensorCollector) {
        this.owner = sensorCollector;
    }

    @Override // android.telephony.PhoneStateListener
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long currentTimeMillis = System.currentTimeMillis();
        // lastSignalTime starts at 0, so the first callback always passes. After an update
        // forwarded at time t, one at t plus 30 minutes is dropped and one at t plus 61 minutes
        // goes through.
        long elapsed = currentTimeMillis - this.lastSignalTime;
        int mode = SensorCollector.signalMode;
        // Forwards at most one signal update per hour.
        if (elapsed > 3600000) {
            this.lastSignalTime = currentTimeMillis;
            SensorCollector.refreshState(this.owner, signalStrength);
        }
    }
}
