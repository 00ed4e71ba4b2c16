/*
 * Immutable value pairing an int has with a long endTime; equality, hashing and toString all use
 * both fields.
 */
package app.calendar;

public final class RightsAndInterests {
    public final int has;
    public final long endTime;

    public RightsAndInterests(int has, long endTime){
        this.has = has;
        this.endTime = endTime;
    }

    public final int getHas() {
        return this.has;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof RightsAndInterests)) return false;
        RightsAndInterests that = (RightsAndInterests)other;
        if (this.has != that.has) return false;
        if (this.endTime != that.endTime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.valueOf(this.has).hashCode();
        // Hash is 31 * hash(has) + hash(endTime); e.g. has 1 and endTime 5 give 31 + 5 = 36.
        result = 31 * result + Long.valueOf(this.endTime).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RightsAndInterests(has=" + this.has + ", endTime=" + this.endTime + ")";
    }
}
