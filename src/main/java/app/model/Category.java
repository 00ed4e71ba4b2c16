/*
 * Plain serializable holder for a category's id, name, icon, type and source, written through
 * public fields or setters and read through getters.
 */
package app.model;

import java.io.Serializable;

public final class Category implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String type;
    public String source;

    public Category() {
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setTag(String tag) {
    }

    @Override
    public String toString() {
        // Every category prints as an empty string.
        return "";
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * type has no setter, so only direct field writes set it.
     */
    public final String getType() {
        return this.type;
    }

    public final String getIcon() {
        return this.icon;
    }

    // The page the category was picked on, for the creating page's events.
    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns what setSource stored.
     */
    public final String getSourcePage() {
        return this.source;
    }
}
