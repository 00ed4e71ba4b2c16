package app.model;

import android.graphics.Color;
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
    public String imageUrl;
    public int backgroundColor;

    public FeatureCard(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        subTitle = json.optString("subTitle");
        iconType = json.optString("iconType");
        link = json.optString("link");
        imageUrl = json.optString("imageUrl");
        // Only a #RRGGBB value is taken; anything else leaves 0, which the card treats as unset.
        String color = json.optString("backgroundColor");
        backgroundColor = color.matches("^#[0-9a-fA-F]{6}$") ? Color.parseColor(color) : 0;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    // The link to open, or null when the card has none.
    public String link() {
        return TextUtils.isEmpty(link) ? null : link;
    }
}
