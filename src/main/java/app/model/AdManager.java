/*
 * A mutable holder for one ad slot: id, index, type, tag, name, URL and a list of ArgChecks. It
 * has plain getters and setters and no logic of its own. The strings start as empty strings and
 * items as an empty list, so the @NotNull getters return non-null values as long as nothing
 * assigns null. adIndex and adType start at 0.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AdManager implements Serializable {
    public String adId="";
    public int adIndex;
    public int adType;

    public String adTag="";

    public int getAdType() {
        return this.adType;
    }

    public void setAdTag(@NotNull String adTag) {
        this.adTag = adTag;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdId(@NotNull String adId) {
        this.adId = adId;
    }

    /**
     * Returns the live list, so adding to the result changes this object's items.
     */
    @NotNull
    public final ArrayList<ArgChecks> getItems() {
        return this.items;
    }

    @NotNull
    public final String getAdTag() {
        return this.adTag;
    }

    public final int getAdIndex() {
        return this.adIndex;
    }

    @NotNull
    public final String getAdUrl() {
        return this.adUrl;
    }

    public final void setAdUrl(@NotNull String adUrl) {
        this.adUrl = adUrl;
    }

    /**
     * Replaces the list reference; a list obtained earlier from getItems no longer reflects this
     * object afterwards.
     */
    public final void setItems(@NotNull ArrayList<ArgChecks> items) {
        this.items = items;
    }

    @NotNull
    public final String getAdId() {
        return this.adId;
    }

    @NotNull
    public final String getAdName() {
        return this.adName;
    }

    public final void setAdName(@NotNull String adName) {
        this.adName = adName;
    }

    public String adName = "";
    public String adUrl = "";
    /**
     * Starts empty rather than null so callers can iterate without a null check.
     */
    public ArrayList<ArgChecks> items = new ArrayList<>();

}
