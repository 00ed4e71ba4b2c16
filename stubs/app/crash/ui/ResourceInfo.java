// Stand-in: the crash SDK's report description handed to its report service (what it writes to the parcel).
package app.crash.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.cache10.PackedCache;

public class ResourceInfo implements Parcelable {

    public Context context;
    public String settings;
    public String name;
    public String version;
    public String versionCode;
    public String directory;
    public boolean enabled;
    public PackedCache report;

    public static final Creator<ResourceInfo> CREATOR = new Creator<ResourceInfo>() {
        @Override
        public ResourceInfo createFromParcel(Parcel in) {
            ResourceInfo info = new ResourceInfo();
            info.settings = in.readString();
            info.name = in.readString();
            info.version = in.readString();
            info.versionCode = in.readString();
            info.directory = in.readString();
            info.enabled = in.readInt() != 0;
            return info;
        }

        @Override
        public ResourceInfo[] newArray(int size) {
            return new ResourceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(settings);
        out.writeString(name);
        out.writeString(version);
        out.writeString(versionCode);
        out.writeString(directory);
        out.writeInt(enabled ? 1 : 0);
    }
}
