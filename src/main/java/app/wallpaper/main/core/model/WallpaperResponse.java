/*
 * Gson model for one page of wallpapers: a list of Wallpaper entries, each holding a url, plus an
 * end flag. equals and hashCode both use the two fields, and toString prints them.
 */
package app.wallpaper.main.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperResponse {
    @SerializedName("wallpaperList")
    public List<WallpaperResponse.Wallpaper> wallpaperList;

    @SerializedName("end")
    public boolean end;

    public final List<WallpaperResponse.Wallpaper> getWallpaperList() {
        return this.wallpaperList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WallpaperResponse)) {
            return false;
        } else {
            WallpaperResponse other = (WallpaperResponse)o;
            // The cheap boolean is compared first; the list comparison through Intrinsics.areEqual
            // treats two null lists as equal.
            if (this.end != other.end) {
                return false;
            } else if (!Intrinsics.areEqual(this.wallpaperList, other.wallpaperList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        byte endHash = this.end ? (byte)1 : (byte)0;
        // The flag adds 31 or 0. For example, end true with an empty list gives 1*31 + 1 = 32,
        // since an empty List hashes to 1.
        return endHash * 31 + this.wallpaperList.hashCode();
    }

    @Override
    public String toString() {
        // The decrypted labels are joined with end and the list, and the text closes with ")".
        return StringDecryptor.decrypt("") + this.end + StringDecryptor.decrypt("") + this.wallpaperList + ")";
    }

    public static final class Wallpaper {
        @SerializedName("url")
        public String url;

        public final String getUrl() {
            return this.url;
        }
    }
}
