/*
 * Holds one selectable aspect-ratio choice: a PictureRatio, a name and a mutable selected flag,
 * with value-style equality over all three. Because selected feeds equals and hashCode, calling
 * setSelected changes the item's hash, so an item put into a hash-based set or map before toggling
 * may no longer be found there afterwards.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePictureScaleItemEntity {

    public final PictureRatio scale;

    public final String name;

    public boolean selected;

    public CreatePictureScaleItemEntity(PictureRatio scale, String name, boolean selected) {
        super();
        this.scale = scale;
        this.name = name;
        this.selected = selected;
    }

    public final PictureRatio getScale() {
        return this.scale;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean value) {
        this.selected = value;
    }

    @Override
    public String toString() {
        return "CreatePictureScaleItemEntity(scale=" + this.scale + ", name=" + ((Object) this.name) + ", selected=" + this.selected + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31 and adds 1 for a selected item, so the same
        // scale and name give hashes that differ by exactly 1 between selected and unselected.
        return ((this.scale.hashCode() * 31 + this.name.hashCode()) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreatePictureScaleItemEntity)) return false;
        CreatePictureScaleItemEntity entity = (CreatePictureScaleItemEntity) other;
        // scale is compared by reference, not with equals, so only the same PictureRatio instance
        // counts as a match.
        if (this.scale != entity.scale) return false;
        if (!Intrinsics.areEqual(this.name, entity.name)) return false;
        return this.selected == entity.selected;
    }
}
