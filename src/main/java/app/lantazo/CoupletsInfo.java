/*
 * Holds one couplet entry: a title, the first and last couplet lines and a keyword, plus a
 * selection flag. It is Serializable, so it can be passed whole. equals, hashCode and toString all
 * cover the five fields, isSelected included, so switching the selection changes equality and the
 * hash.
 */
package app.lantazo;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CoupletsInfo implements Serializable {
    public String title;
    public String firstCouplet;
    public String lastCouplet;
    public String keyWord;
    /**
     * This is a mutable public field, so changing it while the object is in a hash set or is a map
     * key changes its hash, and the lookup can then miss.
     */
    public boolean isSelected;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoupletsInfo)) return false;
        CoupletsInfo o = (CoupletsInfo) other;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        if (!Intrinsics.areEqual(this.firstCouplet, o.firstCouplet)) return false;
        if (!Intrinsics.areEqual(this.lastCouplet, o.lastCouplet)) return false;
        if (!Intrinsics.areEqual(this.keyWord, o.keyWord)) return false;
        return this.isSelected == o.isSelected;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, and each step multiplies by 31 and adds the next field. For
        // example, all-null strings with isSelected true give 1.
        int result = title == null ? 0 : title.hashCode();
        result = 31 * result + (firstCouplet == null ? 0 : firstCouplet.hashCode());
        result = 31 * result + (lastCouplet == null ? 0 : lastCouplet.hashCode());
        result = 31 * result + (keyWord == null ? 0 : keyWord.hashCode());
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoupletsInfo(title=" + title + ", firstCouplet=" + firstCouplet +
                ", lastCouplet=" + lastCouplet + ", keyWord=" + keyWord +
                ", isSelected=" + isSelected + ")";
    }
}
