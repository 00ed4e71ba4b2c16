/*
 * Holds one search keyword, set directly or read from the JSON key userKeyword, which yields an
 * empty string when the key is missing.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class SearchKeyword implements Serializable {
    public String keyword;

    public SearchKeyword() {
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchKeyword(JSONObject json) {
        this();
        this.keyword = json.optString("userKeyword");
    }

    public final String getKeyword() {
        return this.keyword;
    }
}
