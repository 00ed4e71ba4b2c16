// Stand-in: PictureSelector's LocalMedia (a picked media item) under another name: the parcelable form of MediaItem.
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.picker.entity.MediaItem;

public class MediaItem2 extends MediaItem implements Parcelable {
    public static final Creator<MediaItem2> CREATOR = new Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            MediaItem2 item = new MediaItem2();
            item.setPath(in.readString());
            item.setRealPath(in.readString());
            return item;
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPath());
        dest.writeString(getRealPath());
    }
}
