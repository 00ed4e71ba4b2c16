/*
 * Value object with id, key, value and selected fields; its equals, hashCode and toString all
 * cover the same four fields. A bitmask constructor replaces the chosen arguments with defaults,
 * and the no-arg constructor uses every default.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubExpandable implements Serializable {

    public boolean selected;

    public long id;

    public long value;

    public String key;

    /**
     * Since equals and hashCode include every field, changing any field of an instance used as a
     * HashSet element or HashMap key leaves it stored under its old hash.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final long getValue() {
        return this.value;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }

    public final long getId(){
        return this.id;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setId(long id){
        this.id = id;
    }

    /**
     * Compares all four fields. Keys go through Objects.equals, so two null keys count as equal,
     * and selected counts too, so toggling it makes otherwise identical entries unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubExpandable)) {
            return false;
        }
        SubExpandable other = (SubExpandable) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Objects.equals(this.key, other.key)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        return this.selected == other.selected;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with multiplier 31; key.hashCode() throws
        // NullPointerException if key is null. E.g. id 1, key "", value 0, unselected: (1*31+0)*31
        // = 961, then (961+0)*31 = 29791, plus 0.
        int hash = ((Long.hashCode(this.id) * 31) + this.key.hashCode()) * 31;
        int valueHash = Long.hashCode(this.value);
        int i = (hash + valueHash) * 31;
        return i + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SubExpandable(id=" + this.id + ", key=" + this.key + ", value=" + this.value + ", selected=" + this.selected + ")";
    }

    public SubExpandable(long id,
                         String key,
                         long value,
                         boolean selected){
        super();
        this.id = id;
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    /**
     * Each mask bit picks a default: 1 id=0, 2 key="", 4 value=0, 8 selected=false.
     */
    public SubExpandable(long id, String key, long value, boolean selected, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 5 (bits 1 and 4) gives id 0 and value 0 but keeps the passed key and selected;
        // the marker argument is not used.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : key, (mask & 4) != 0 ? 0L : value, (mask & 8) != 0 ? false : selected);
    }

    public SubExpandable(){
        // The key starts as "" rather than null, so hashCode works on a default instance.
        this(0L, "", 0L, false);
    }


}
