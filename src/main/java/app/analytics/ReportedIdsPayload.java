/*
 * Builds a JSON event that adds a map of reported identifiers, keyed by ReportKey, and an
 * ad-tracking flag to the base event's JSON.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.coroutine.JsonEventBase;

public final class ReportedIdsPayload extends JsonEventBase {
    public final HashMap reportedIds;
    public final boolean trackingEnabled;

    public ReportedIdsPayload(Map map, boolean trackingEnabled) {
        super(1);
        // The map is copied, so later changes to the caller's map do not alter this payload.
        this.reportedIds = new HashMap(map);
        this.trackingEnabled = trackingEnabled;
    }

    @Override // app.coroutine.JsonEventBase
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        JSONObject ids = new JSONObject();
        // Each key is written under its name(), so every key must be a ReportKey. An empty map
        // gives an empty object.
        for (Map.Entry entry : (Set<Map.Entry>) this.reportedIds.entrySet()) {
            ids.put(((ReportKey) entry.getKey()).name(), entry.getValue());
        }
        json.put("fl.reported.id", ids);
        json.put("fl.ad.tracking", this.trackingEnabled);
        return json;
    }
}
