/*
 * Sends telemetry records through a remote API, one record per call. API is the static descriptor
 * that pairs the "ClientTelemetry.API" name with its builder and key. sendTelemetry fills an
 * ApiCall builder with method key 0, the client telemetry feature and automatic feature resolution
 * turned off. It wraps the record in a TypedCall and submits a new ApiCall made from those fields
 * with code 2. It returns the Task that submitCall produces.
 */
package telemetry.client;

import callbacks.TypedCall;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import apicalls.ApiCall;

import services.TelemetryRecord;

import app.analytics.FileBlockReader;

import app.remote.TelemetryFeatures;

import com.google.android.gms.common.Feature;

import keys.ClientKey;

import tasks.Task;

import android.content.Context;

public final class TelemetryClient extends ApiClient {
    public static final FileBlockReader API = new FileBlockReader("ClientTelemetry.API", new TelemetryClientBuilder(0), new ClientKey(2));

    public TelemetryClient(Context context, FileBlockReader fileBlockReader, ApiOptions options, ApiSettings settings) {
        super(context, fileBlockReader, options, settings);
    }

    public final Task sendTelemetry(TelemetryRecord request) {
        ApiCall builder = new ApiCall();
        builder.methodKey = 0;
        builder.features = new Feature[]{TelemetryFeatures.clientTelemetry};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TypedCall(4, request);
        return submitCall(2, new ApiCall(builder, builder.features, builder.autoResolveMissingFeatures, builder.methodKey));
    }
}
