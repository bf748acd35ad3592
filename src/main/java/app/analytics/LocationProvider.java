/*
 * Supplies the device's last known location when allowed. onEvent runs the base handling and
 * queues an EventTask for this provider. fetchLocation checks the feature and request flags and
 * then the location permissions, recording the permission result in locationAllowed, before it
 * asks the system location service.
 */
package app.analytics;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.internal.play_billing.B;

import app.util.ViewBindings;

public final class LocationProvider extends EventQueue {
    public boolean hasLocationFeature;
    public boolean locationAllowed;
    public boolean locationRequested;
    public Location lastLocation;

    @Override // app.analytics.EventQueue
    public final void onEvent(InfoCallback infoCallback) {
        super.onEvent(infoCallback);
        submit(new EventTask(this, 2, infoCallback));
    }

    public final Location fetchLocation() {
        // Both flags must be set before any permission check, so locationAllowed keeps its old
        // value when either flag is false.
        if (!this.hasLocationFeature || !this.locationRequested) {
            return null;
        }
        boolean hasFinePermission = ViewBindings.hasPermission("android.permission.ACCESS_FINE_LOCATION");
        boolean permitted = true;
        if (!hasFinePermission) {
            if (!ViewBindings.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                permitted = false;
            }
        }
        this.locationAllowed = permitted;
        if (!permitted) {
            return null;
        }
        // Fine permission selects the passive provider, and coarse permission alone selects the
        // network provider. Either way the result is only a cached fix and may be null.
        String str = ViewBindings.hasPermission("android.permission.ACCESS_FINE_LOCATION") ? "passive" : "network";
        LocationManager locationManager = (LocationManager) B.b.getSystemService("location");
        if (locationManager != null) {
            return locationManager.getLastKnownLocation(str);
        }
        return null;
    }
}
