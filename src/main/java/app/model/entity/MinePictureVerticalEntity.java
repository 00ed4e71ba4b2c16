/*
 * Wraps one AiHistoryRecord under its own type, so a list can mix it with other record wrappers;
 * equality and hash delegate to the record.
 */
package app.model.entity;

import app.model.AiHistoryRecord;
import kotlin.jvm.internal.Intrinsics;

public final class MinePictureVerticalEntity {

    public final AiHistoryRecord record;

    public MinePictureVerticalEntity(AiHistoryRecord record) {
        super();
        this.record = record;
    }

    public final AiHistoryRecord getRecord() {
        return this.record;
    }

    @Override
    public String toString() {
        return "MinePictureVerticalEntity(record=" + this.record + ')';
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
        // The instanceof check keeps a MinePictureSquareEntity around the same record from ever
        // equaling this one.
        if (!(other instanceof MinePictureVerticalEntity)) return false;
        MinePictureVerticalEntity entity = (MinePictureVerticalEntity) other;
        return Intrinsics.areEqual(this.record, entity.record);
    }
}
