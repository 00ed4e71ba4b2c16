package app.model;

import java.io.Serializable;

/**
 * Mutable pair of ints that both start at 0. It has no equals, so comparison is by identity.
 */
public final class Position implements Serializable {
    public int second;
    public int first;

    public final void setFirst(int i) {
        this.first = i;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public final void setSecond(int i) {
        this.second = i;
    }

    // The free uses of the day (FreeTimesParser: first is maxTimes, second leftTimes).
    public final int getTotal() {
        return this.first;
    }

    public final int getUsed() {
        return this.first - this.second;
    }

    public String toString() {
        return "";
    }

    // Intentionally does nothing.
    public final void setValue(int i) {
    }
}
