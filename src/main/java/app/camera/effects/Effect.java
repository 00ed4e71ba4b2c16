/*
 * Immutable value pairing an effect's display name, sample drawable id and FilterType, made
 * Parcelable so it can travel in Bundles or Intents. writeToParcel and CREATOR must stay in step:
 * both handle the name, then the int id, then the enum's constant name.
 */
package app.camera.effects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class Effect implements Parcelable {


    public final String name;
    public final int sampleResourceId;
    public final FilterType type;
    public static final Creator<Effect> CREATOR = new Creator<Effect>() {


        @Override
        public Effect createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back in write order. valueOf throws if the stored text names no FilterType
            // constant, for example after a constant was renamed.
            return new Effect(parcel.readString(), parcel.readInt(), FilterType.valueOf(parcel.readString()));
        }


        @Override
        public Effect[] newArray(int i) {
            return new Effect[i];
        }
    };

    /**
     * Only name and type are null-checked; the resource id is taken as given.
     */
    public Effect(String str, @DrawableRes int i, FilterType filterType) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(filterType, "type");
        this.name = str;
        this.sampleResourceId = i;
        this.type = filterType;
    }

    public final String getName() {
        return this.name;
    }

    public final FilterType getType() {
        return this.type;
    }

    public final int getSampleResourceId() {
        return this.sampleResourceId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Effect)) {
            return false;
        }
        Effect effect = (Effect) obj;
        // Two effects are equal only when name (null-tolerant compare), resource id and type all
        // match.
        if (Intrinsics.areEqual(this.name, effect.name)) {
            if (this.sampleResourceId != effect.sampleResourceId) {
                return false;
            }
            if (this.type == effect.type) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Mixes the same three fields equals compares, e.g. name hash 10, id 2, type hash 3 gives
        // (10·31+2)·31+3 = 9675.
        return (((this.name.hashCode() * 31) + this.sampleResourceId) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "Effect(name=" + this.name + ", sampleResourceId=" + this.sampleResourceId + ", type=" + this.type + ')';
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.sampleResourceId);
        // Stores the enum by name rather than ordinal, so reordering FilterType constants keeps
        // old parcels readable but renaming does not.
        parcel.writeString(this.type.name());
    }
}
