/*
 * Models a promotional banner read from a JSON object and decides whether and how it opens. The
 * constructor fills the fields, using nulls and operation type 0 for a null object. isValid
 * combines the operation type, the link and isInPublishWindow, and navigate uses the same
 * operation type to pick a web page or a deep link.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import kotlin.text.Regex;
import app.core.util.navigation.DeepLinkNavigation;
import app.link.RouteHelper;

public final class Banner2 implements Serializable {
    public String bannerUrl;
    public Integer bannerActivityId;
    public String title;
    public String link;
    public String des;
    public String icon;
    public Long publishStart;
    public Long publishEnd;
    public int operationType;
    /**
     * The 1f initializer is always replaced by the constructor, so a banner from the no-argument
     * constructor has a null ratio.
     */
    public Float ratio = 1f;

    public Banner2(JSONObject jsonObj) {
        // Missing keys become org.json defaults rather than null: 0 for numbers and an empty
        // string for text. Nulls appear here only for a null JSON object.
        bannerActivityId = (jsonObj == null) ? null : jsonObj.optInt("bannerActivityId");
        title = (jsonObj == null) ? null : jsonObj.optString("title");
        bannerUrl = (jsonObj == null) ? null : jsonObj.optString("bannerUrl");
        icon = (jsonObj == null) ? null : jsonObj.optString("icon");
        if (jsonObj != null) {
            jsonObj.optString("language");
        }
        des = (jsonObj == null) ? null : jsonObj.optString("des");
        operationType = (jsonObj == null) ? 0 : jsonObj.optInt("operationType");
        link = (jsonObj == null) ? null : jsonObj.optString("link");
        if (jsonObj != null) {
            jsonObj.optString("buttonText");
        }
        publishStart = (jsonObj == null) ? null : jsonObj.optLong("publishStart");
        publishEnd = (jsonObj == null) ? null : jsonObj.optLong("publishEnd");
        ratio = (jsonObj == null) ? null : (float) jsonObj.optDouble("ratio");

        String color = (jsonObj == null) ? null : jsonObj.optString("color");
        // The color is only matched against #RRGGBB, it is not stored
        if (color != null) {
            Regex colorPattern = new Regex("^#[0-9a-fA-F]{6}$");
            if (!colorPattern.matches(color)) {
            }
        }
    }

    /**
     * Bounds are inclusive: with start 100 and end 200, a clock of 100 to 200 s passes. A JSON
     * banner lacking either key has both bounds 0, so it fails the first check.
     */
    public final boolean isInPublishWindow() {
        // The window is only checked when both boundaries are set
        if (publishStart != null && publishEnd != null) {
            // An empty or inverted window is never valid
            if (publishStart >= publishEnd) {
                return false;
            }

            // Not started yet (boundaries are in seconds)
            if (publishStart > System.currentTimeMillis() / 1000) {
                return false;
            }

            // Already ended
            if (publishEnd < System.currentTimeMillis() / 1000) {
                return false;
            }
        }
        // All boundary checks passed
        return true;
    }

    public final void setBannerActivityId(Integer bannerActivityId) {
        this.bannerActivityId = bannerActivityId;
    }

    public final Integer getBannerActivityId() {
        return this.bannerActivityId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    /**
     * Type 0 passes des and the link to the H5 route, 1 opens the link as a deep link with
     * fromSource, and other types do nothing. A null link is passed as an empty string.
     */
    public final void navigate(Context context, String fromSource) {
        switch (operationType) {
            case 0:
                RouteHelper.INSTANCE.openH5(context, des, (link != null) ? link : "");
                break;
            case 1:
                DeepLinkNavigation.Companion.navigate((link != null) ? link : "",
                        context,
                        fromSource);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts only operation types 0 and 1, the ones navigate handles. It also needs a non-empty
     * link and a current publish window.
     */
    public final boolean isValid() {
        if (operationType >= 0 && operationType <= 1) {
            if (TextUtils.isEmpty(this.link) || !this.isInPublishWindow()) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public final String getIcon() {
        return icon;
    }

    public final Float getRatio() {
        return ratio;
    }

    public Banner2() {
        this(null);
    }
}
