package app.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An entry of AccountLoginAgent's lists (create_btn, create_done_page, vip_page_back), built from its JSON object.
 */
public final class CopyDialog implements Serializable {
    public CopyDialog(JSONObject json) {
    }
}
