/*
 * An analytics event for a flush frame's numeric code and reason text, appended to the base event
 * JSON. Both fields are public and mutable, so they must be set before toJson runs. A null reason
 * leaves its key out, because JSONObject.put removes the key for a null value.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushFrameJsonEvent extends app.coroutine.JsonEventBase {
    public int frameCode;
    public String flushReason;

    @Override
    public final JSONObject toJson() throws JSONException {
            JSONObject json = super.toJson();
            json.put("fl.flush.frame.code", this.frameCode);
            json.put("fl.flush.frame.reason", this.flushReason);
            return json;
    }

    public FlushFrameJsonEvent(int timeStampFormat)
    {
        super(timeStampFormat);
    }

}
