/*
 * A Parcelable value that holds one URL string and is compared, hashed and printed by that URL
 * alone. It writes the URL to a Parcel and rebuilds it through CREATOR, and its string form is
 * labelled PictureWallpaper.
 */
package app.core.common.feature.wallpaper.source;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityAttachListener implements Parcelable {
    public final String url;

    public static final Parcelable.Creator<ActivityAttachListener> CREATOR = new Parcelable.Creator() {
        @Override
        public final ActivityAttachListener[] newArray(int i) {
            return new ActivityAttachListener[i];
        }

        @Override
        public final ActivityAttachListener createFromParcel(Parcel parcel) {
            // Reads back the single string that writeToParcel wrote; the two must keep the same
            // order and fields, or the URL comes back wrong.
            return new ActivityAttachListener(parcel.readString());
        }
    };

    public ActivityAttachListener(String url2) {
        this.url = url2;
    }

    public final String getUrl() {
        return this.url;
    }

    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityAttachListener)) {
            return false;
        }
        ActivityAttachListener appInfoProvider = (ActivityAttachListener) obj;
        // Intrinsics.areEqual treats two null URLs as equal, so null is compared without an
        // exception.
        if (!Intrinsics.areEqual(this.url, appInfoProvider.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return "PictureWallpaper(url=" + this.url + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
    }
}
