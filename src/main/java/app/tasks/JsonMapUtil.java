/*
 * Parses a JSON object string into a HashMap of its top-level keys, mapping JSON null to Java null
 * and any other value to its string form.
 */
package app.tasks;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapUtil {
    // Looks up the UTF-8 charset when the class is initialized.
    static {
        Charset.forName("UTF-8");
    }

    /**
     * A nested object or array is stored as its JSON text through optString; input that is not a
     * JSON object throws JSONException.
     */
    public static HashMap parseJsonToMap(String json) throws JSONException {
        JSONObject jSONObject = new JSONObject(json);
        HashMap hashMap = new HashMap();
        Iterator<String> iteratorKeys = jSONObject.keys();
        while (iteratorKeys.hasNext()) {
            String next = iteratorKeys.next();
            hashMap.put(next, jSONObject.isNull(next) ? null : jSONObject.optString(next, null));
        }
        return hashMap;
    }
}
