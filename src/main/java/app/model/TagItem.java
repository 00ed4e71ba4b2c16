/*
 * Data holder for a tag with an id, a name, a count and a selection flag, compared and hashed on
 * all four fields.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagItem {
    public int id;
    public String tagName;
    public int count;
    public boolean selected;

    public final String getTagName() {
        return this.tagName;
    }

    public final int getId() {
        return this.id;
    }
    /**
     * The mask covers only count (bit 4, default 0) and selected (bit 8, default false). Id and
     * tagName always come from the arguments, so a null name still fails the check.
     */
    public TagItem(int id, String tagItem, int i2, boolean z, int i3, DefaultConstructorMarker marker) {
        this(id, tagItem, (i3 & 4) != 0 ? 0 : i2, (i3 & 8) != 0 ? false : z);
    }

    public TagItem(int i2, String str, int i3, boolean z) {
        Intrinsics.checkNotNullParameter(str, "tagName");
        this.id = i2;
        this.tagName = str;
        this.count = i3;
        this.selected = z;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TagItem) {
                TagItem tag = (TagItem) obj;
                if (this.id != tag.id || !Intrinsics.areEqual(this.tagName, tag.tagName) || this.count != tag.count || this.selected != tag.selected) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, id 2, count 3 and selected true give ((2*31 + name hash)*31 + 3)*31 + 1.
        int hashCode = ((((this.id * 31) + this.tagName.hashCode()) * 31) + this.count) * 31;
        return hashCode + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "";
    }
}
