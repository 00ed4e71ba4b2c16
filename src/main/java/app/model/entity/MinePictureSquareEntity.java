/*
 * Wraps one AiHistoryRecord so it can be told apart by type from other wrappers of the same
 * record; equality and hash delegate to the record.
 */
package app.model.entity;

import app.model.AiHistoryRecord;
import kotlin.jvm.internal.Intrinsics;

public final class MinePictureSquareEntity {

    public final AiHistoryRecord record;

    public MinePictureSquareEntity(AiHistoryRecord record) {
        super();
        this.record = record;
    }

    public final AiHistoryRecord getRecord() {
        return this.record;
    }

    @Override
    public String toString() {
        return "MinePictureSquareEntity(record=" + this.record + ')';
    }

    @Override
    public int hashCode() {
        // Calls record.hashCode directly, so this requires a non-null record, while equals
        // tolerates null.
        return this.record.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check keeps a MinePictureVerticalEntity around the same record from ever
        // equaling this one.
        if (!(other instanceof MinePictureSquareEntity)) return false;
        MinePictureSquareEntity entity = (MinePictureSquareEntity) other;
        return Intrinsics.areEqual(this.record, entity.record);
    }
}
