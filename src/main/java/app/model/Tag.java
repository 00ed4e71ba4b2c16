/*
 * Holds a numeric id read from a JSON object's "id" key, which is 0 when the key is missing.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Tag implements Serializable {

    public int id;

    public Tag() {
    }

    public final int getId() {
        return this.id;
    }

    public Tag(JSONObject json) {
        this.id = json.optInt("id");
        json.optString("name");

    }

    @Override
    public String toString(){
        return "";
    }
}
