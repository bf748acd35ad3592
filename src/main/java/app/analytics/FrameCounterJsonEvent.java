/*
 * An analytics event holding a fixed frame counter, which toJson adds as a long to the JSON object
 * produced by the base event class.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameCounterJsonEvent extends app.coroutine.JsonEventBase {
    public final long frameCounter;

            public FrameCounterJsonEvent(long FrameCounter)
    {
        super(1);
        this.frameCounter = FrameCounter;
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
            JSONObject json = super.toJson();
            json.put("fl.frame.log.counter", this.frameCounter);
            return json;
    }

}
