/*
 * Holds an ordered list of ConfigData and converts it to and from a JSON array string. parse
 * builds one element per array object through ConfigData.fromJson, and toJson writes each
 * element's own JSON back at the same index. Each method reports a JSONException as an absent
 * Optional, not by throwing.
 */
package app.model.config;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RangeList extends ArrayList<ConfigData> {

    @NonNull
    public static Optional<RangeList> parse(@NonNull String jsonStr) {
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            int length = jsonArray.length();

            // An empty array is treated as no data instead of an empty list.
            if (length == 0) {
                return Optional.absent();
            }

            RangeList rangeList = null;

            for(int i = 0; i < length; i++) {
                // An element that is not a JSON object throws JSONException, which discards the
                // whole list.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ConfigData configData = ConfigData.fromJson(jsonObject);

                if (rangeList == null) {
                    rangeList = new RangeList();
                }

                rangeList.add(configData);
            }

            // Because length is at least 1 here, the list has been created, so this is always
            // present.
            return Optional.fromNullable(rangeList);
        } catch (JSONException e) {
            return Optional.absent();
        }
    }

    @NonNull
    public Optional<String> toJson() {
        try {
            JSONArray jsonArray = new JSONArray();

            // Writing by index keeps the output order equal to the list order.
            for (int i = 0; i < this.size(); i++) {
                JSONObject jsonObej = this.get(i).toJson();
                jsonArray.put(i, jsonObej);
            }

            return Optional.of(jsonArray.toString());
        } catch (JSONException e) {
            return Optional.absent();
        }
    }
}
