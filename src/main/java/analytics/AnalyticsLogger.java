package analytics;

import android.util.Log;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Records the app's analytics events. No analytics service is served to this build, so each
 * event and its parameters go to the log.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** Logs the event; params, when given, fills in the event's parameters. */
    public static HashMap<String, Object> logEvent(String event, Function1<? super HashMap<String, Object>, ?> params) {
        HashMap<String, Object> values = new HashMap<>();
        if (params != null) {
            params.invoke(values);
        }
        Log.i("Analytics", event + " " + values);
        return values;
    }
}
