/*
 * Immutable pair of envelope and body strings, with the body parsed into a JSON object on demand.
 */
package oaid.msg;

import android.text.TextUtils;

import org.json.JSONObject;

import app.device.util.ErrorLogger;

/**信封：envelop 与 body
 */
public final class Letter {
    public final String envelop;
    public final String body;

    public Letter(String envelop, String body) {
        this.envelop = envelop;
        this.body = body;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelop, body);
    }

    public String getEnvelop() {
        return envelop;
    }

    public String getBody() {
        return body;
    }

    public JSONObject toJson() {
        // A null or empty body yields null without attempting to parse.
        if(TextUtils.isEmpty(body)) return null;
        JSONObject json = null;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            // Malformed JSON is reported and null is returned instead of throwing.
            ErrorLogger.report(e);
        }
        return json;
    }


}
