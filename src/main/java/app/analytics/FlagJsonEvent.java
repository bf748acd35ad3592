/*
 * An analytics event carrying one boolean, which toJson adds under a single key to the JSON object
 * built by the base event class. The variant passed at construction picks the key, and both fields
 * are final, so an instance always writes the same key.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

// Variant 0 reports the CCPA opt-out flag, any other variant the previous report's success.
public final class FlagJsonEvent extends app.coroutine.JsonEventBase {
    public final int variant;
    public final boolean flag;

    public FlagJsonEvent(int variant, boolean flag)
    {
        super(1);
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
        // Any variant other than 0, negative values included, takes the default branch.
        switch (variant)
        {
            case 0: {
                JSONObject json = super.toJson();
                json.put("fl.ccpa.optout", this.flag);
                return json;
            }
            default: {
                JSONObject json = super.toJson();
                json.put("fl.report.previous.success", this.flag);
                return json;
            }
        }
    }

}
