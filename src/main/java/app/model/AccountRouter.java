/*
 * Describes one routed entry with an id, title texts, an icon URL or local icon name, a deeplink
 * and a background color. The JSON constructor fills these from keys of the same names, with the
 * color read from bgColor. optString returns an empty string for missing keys. A bgColor that
 * Color.parseColor rejects leaves color at 0.
 */
package app.model;

import android.graphics.Color;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AccountRouter implements Serializable{
    public String id;
    public String subTitle;
    public String title;
    public String iconUrl;
    public String iconLocal;
    public String deeplink;
    /**
     * An ARGB int from Color.parseColor, so "#FF0000" becomes 0xFFFF0000; 0 when bgColor was
     * missing or unparseable.
     */
    public int color;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final String getIconLocal() {
        return this.iconLocal;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getId() {
        return this.id;
    }

    @NotNull
    public String toString() {
        return "";
    }

    public AccountRouter(@NotNull JSONObject jsObject) {
        this();

        this.id = jsObject.optString("id");
        this.title=jsObject.optString("title");
        this.subTitle=jsObject.optString("subTitle");
        this.iconLocal=jsObject.optString("iconLocal");
        this.iconUrl=jsObject.optString("iconUrl");
        this.deeplink=jsObject.optString("deeplink");
        // An absent bgColor reads as an empty string, which parseColor rejects, so color stays 0.
        String color = jsObject.optString("bgColor");

        try {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException otherwise; catching Throwable also covers any other
            // failure.
            setColor(Color.parseColor(color));
        } catch (Throwable th) {
            // 颜色解析失败时保持默认值
        }

    }

    public AccountRouter() {

    }

}
