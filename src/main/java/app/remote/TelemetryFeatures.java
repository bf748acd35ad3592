/*
 * Declares a single CLIENT_TELEMETRY constant and an array holding only it.
 */
package app.remote;

import com.google.android.gms.common.d_2;

public abstract class TelemetryFeatures {
    public static final d_2[] allFeatures;
    public static final d_2 clientTelemetry = new d_2("CLIENT_TELEMETRY");

    static {
        allFeatures = new d_2[]{clientTelemetry};
    }
}
