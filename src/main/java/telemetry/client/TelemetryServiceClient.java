/*
 * Connects to the remote client telemetry service. The base ServiceClient receives the looper, the
 * client config and both the connected and failed callbacks. This class supplies the service
 * descriptor, the start action, the minimum APK version, the feature list and the request extras.
 * createServiceInterface turns the bound IBinder into a TelemetryServiceProxy. The options given
 * at construction are read only when request extras are built.
 */
package telemetry.client;

import apicalls.ConnectionCallbacks;

import services.ServiceClient;
import services.TelemetryOptions;

import svg.render.ClientConfig;

import app.remote.TelemetryFeatures;

import com.google.android.gms.common.Feature;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions options, ConnectionCallbacks connectedCallbacks, ConnectionCallbacks failedCallbacks) {
        super(context, looper, 270, clientConfig, connectedCallbacks, failedCallbacks);
        this.telemetryOptions = options;
    }

    @Override
    public final int minApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // The descriptor here must equal the one returned by getServiceDescriptor for the local
        // lookup and the proxy to agree.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A binder in the same process already returns its local object, which is used directly;
        // otherwise a new proxy wraps the binder for cross-process calls.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.allFeatures;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions options = this.telemetryOptions;
        // Dereferences options so that a null options object throws a NullPointerException here.
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.api;
        // The "api" entry is added only when set, so null options.api produces an empty bundle.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
