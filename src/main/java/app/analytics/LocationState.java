/*
 * Holds one immutable record of the fine and coarse location access flags together with a
 * location.
 */
package app.analytics;

import android.location.Location;

public final class LocationState {
    public final boolean hasCoarseAccess;
    public final boolean hasFineAccess;
    public final Location location;

    public LocationState(boolean hasFineAccess, boolean hasCoarseAccess, Location location) {
        this.hasFineAccess = hasFineAccess;
        this.hasCoarseAccess = hasCoarseAccess;
        this.location = location;
    }
}
