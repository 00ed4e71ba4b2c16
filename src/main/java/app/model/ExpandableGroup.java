/*
 * Serializable data holder for a titled group with a list of SubExpandable children and a
 * selection flag. Every constructor funnels into the five-argument one, which rejects a null
 * title, subTile or list. Equals and hashCode cover all five fields, so changing the selection or
 * the list changes both.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableGroup implements Serializable{
    public long id;
    public String title,subTile;
    public List<SubExpandable> list;

    public boolean selected;

    public ExpandableGroup(long id, String title, String subTile, List<SubExpandable> list, boolean selected) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTile, "subTile");
        Intrinsics.checkNotNullParameter(list, "list");
        this.id = id;
        this.title = title;
        this.subTile = subTile;
        this.list = list;
        this.selected = selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setList(List<SubExpandable> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    public final List<SubExpandable> getList() {
        return this.list;
    }

    public final long getId() {
        return this.id;
    }

    public final void setSubTile(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.subTile = str;
    }

    public final String getSubTile() {
        return this.subTile;
    }

    public final void setId(long j) {
        this.id = j;
    }

    /**
     * Defaults mask: bits 1, 2, 4, 8 and 16 replace id, title, subTile, list and selected with 0,
     * an empty string, an empty string, a fresh ArrayList and false before the null checks run.
     */
    public ExpandableGroup(long j, String str, String str2, List list, boolean z, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? new ArrayList() : list, (i & 16) != 0 ? false : z);
    }

    public ExpandableGroup() {
        // Mask 31 sets all five bits, so the null arguments are replaced by defaults and never
        // reach the null checks.
        this(0L, null, null, null, false, 31, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExpandableGroup) {
                ExpandableGroup expandableGroup = (ExpandableGroup) obj;
                // Lists are compared through their own equals, so two groups holding equal
                // children in different list instances still count as equal.
                if (this.id != expandableGroup.id || !Intrinsics.areEqual(this.title, expandableGroup.title) || !Intrinsics.areEqual(this.subTile, expandableGroup.subTile) || !Intrinsics.areEqual(this.list, expandableGroup.list) || this.selected != expandableGroup.selected) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual chain that multiplies by 31 over id, title, subTile and list, and
        // selected then adds 1 or 0 to the final product.
        int hashCode = ((((((Long.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + this.subTile.hashCode()) * 31) + this.list.hashCode()) * 31;
        return hashCode + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "ExpandableGroup(id=" + this.id + ", title=" + this.title + ", subTile=" + this.subTile + ", list=" + this.list + ", selected=" + this.selected + ')';
    }
}
