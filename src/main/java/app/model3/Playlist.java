/*
 * Holds one playlist's fields and its MediaItem2 entries, and moves them through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the same nine values in the same
 * order, and CREATOR lets the platform rebuild instances from that stream. The getters smooth over
 * missing data: a blank name reads as "unknown" and a null item list reads as empty.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class Playlist implements Parcelable {
    public long id = -1L;
    public String name;
    public int mode = 1;
    public String url;
    public String description;
    public int type;
    public boolean cached;
    public boolean enabled;
    public ArrayList<MediaItem2> items = new ArrayList<>();

    public Playlist() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        parcel.writeString(this.description);
        parcel.writeInt(this.type);
        parcel.writeByte((byte) (this.cached ? 1 : 0));
        parcel.writeTypedList(this.items);
        parcel.writeInt(this.mode);
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public int getType() {
        return this.type;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public String getName() {
        // Null and empty names both return "unknown", so callers never get a blank label.
        return !TextUtils.isEmpty(this.name) ? this.name : "unknown";
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public boolean isCached() {
        return this.cached;
    }

    public void setId(long j) {
        this.id = j;
    }

    public ArrayList<MediaItem2> getItems() {
        // A null field yields a fresh empty ArrayList that is not stored, so anything added to it
        // is lost; otherwise the live list is returned.
        return this.items == null ? new ArrayList<>() : this.items;
    }

    public String getDescription() {
        return this.description;
    }

    public void setType(int i) {
        this.type = i;
    }

    public long getId() {
        return this.id;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public void setCached(boolean z) {
        this.cached = z;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getUrl() {
        return this.url;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setItems(ArrayList<MediaItem2> arrayList) {
        this.items = arrayList;
    }

    public Playlist(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.url = parcel.readString();
        this.description = parcel.readString();
        this.type = parcel.readInt();
        this.cached = parcel.readByte() != 0;
        // A list written as null reads back as null here, which getItems then hides.
        this.items = parcel.createTypedArrayList(MediaItem2.CREATOR);
        this.mode = parcel.readInt();
        this.enabled = parcel.readByte() != 0;
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        public Playlist createFromParcel(Parcel parcel) {
            return new Playlist(parcel);
        }

        public Playlist[] newArray(int i) {
            return new Playlist[i];
        }
    };
}
