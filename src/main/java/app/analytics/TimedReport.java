/*
 * Base for reports that wrap a JSON event and record when they were created, both as wall-clock
 * time and as elapsed time since boot. Subclasses supply buildPayload.
 */
package app.analytics;

import android.os.SystemClock;

import org.json.JSONException;

import app.coroutine.JsonEventBase;

public abstract class TimedReport {
    public final JsonEventBase baseReport;
    public final boolean enabled;
    public final long startElapsedMillis;
    public final long startTimeMillis;

    public TimedReport(JsonEventBase jsonEventBase) {
        this.startTimeMillis = System.currentTimeMillis();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
        this.baseReport = jsonEventBase;
        this.enabled = true;
    }

    public abstract EventType buildPayload();

    public final String toJsonString() {
        try {
            return this.baseReport.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Serialization errors are printed and turned into an empty string, so callers never
            // see a JSONException.
            return "";
        }
    }
}
