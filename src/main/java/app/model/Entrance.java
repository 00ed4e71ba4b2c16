/*
 * Models an entry shortcut read from JSON with a title, icon and deeplink, and opens it by
 * operation type the same way a banner does. Type 0 passes the title and deeplink to the H5 route,
 * 1 follows the deeplink as a deep link, and other types do nothing.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.core.util.navigation.DeepLinkNavigation;
import app.link.RouteHelper;

public class Entrance implements Serializable {
    public String title;
    public String iconUrl;
    public String deeplink;
    public int operationType;

    public Entrance() {
    }

    /**
     * jsonObject must be non-null. Missing keys give empty strings and operation type 0, which
     * isValid then rejects because of the empty deeplink.
     */
    public Entrance(JSONObject jsonObject) {
        this();
        title = jsonObject.optString("title");
        String subTitle = jsonObject.optString("subTitle");
        iconUrl = jsonObject.optString("iconUrl");
        deeplink = jsonObject.optString("deeplink");
        operationType = jsonObject.optInt("operationType");
    }

    @Override
    public String toString() {
        return "";
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void navigate(Context context, String fromSource) {
        switch (this.operationType) {
            case 0:
                RouteHelper.INSTANCE.openH5(context, title, (deeplink != null) ? deeplink : "");
                break;
            case 1:
                DeepLinkNavigation.Companion.navigate((deeplink != null) ? deeplink : "",
                        context,
                        fromSource);
                break;
            default:
                break;
        }
    }

    public final boolean isValid() {
        if (operationType >= 0 && operationType <= 1) {
            // Unlike a banner, no publish window is checked, so only the type and a non-empty
            // deeplink matter.
            return !TextUtils.isEmpty(deeplink);
        } else {
            return false;
        }
    }
}
