/*
 * Builds a new JSON object holding the keys of one followed by those of two, skipping either input
 * when it is null.
 */
package app.device.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge (JSONObject one, JSONObject two)
    {
        JSONObject merged = new JSONObject();

        try {
            JSONObject[] objects    = new JSONObject[] { one, two };
            String       currentKey = null;

            for (JSONObject object : objects) {
                if (object != null) {
                    for (Iterator keys = object.keys(); keys.hasNext();) {
                        currentKey = (String) keys.next();

                        // put overwrites, so on a duplicate key the value from two wins; a
                        // JSONException is logged and the partly filled result is returned.
                        merged.put(currentKey, object.get(currentKey));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }

        return merged;
    }
}
