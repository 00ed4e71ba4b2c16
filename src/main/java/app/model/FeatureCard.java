package app.model;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One feature card of the home config's tagInfo list: a title, a subtitle, an icon type ("0" to
 * "3") and the link it opens.
 */
public class FeatureCard implements Serializable {
    public String id;
    public String title;
    public String subTitle;
    public String iconType;
    public String link;

    public FeatureCard(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        subTitle = json.optString("subTitle");
        iconType = json.optString("iconType");
        link = json.optString("link");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public String getIconType() {
        return iconType;
    }

    // The link to open, or null when the card has none.
    public String link() {
        return TextUtils.isEmpty(link) ? null : link;
    }
}
