/*
 * Carries a wallpaper bitmap plus two flags as one mutable value object. Its constructors all
 * funnel into the three-argument one, with the mask constructor choosing a default for each
 * argument whose bit is set. Equality, hash and text form are all built from the same three
 * fields.
 */
package app.core.event;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperConfigChangeEvent {
    /**
     * The fields are public and mutable, and equals and hashCode read them, so changing one while
     * the event sits in a hash set or map makes it hard to find.
     */
    public Bitmap bitmap;
    public boolean contentUpdate;
    public boolean isSwitchLoopStatus;


    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final boolean getContentUpdate() {
        return this.contentUpdate;
    }

    public final boolean isSwitchLoopStatus() {
        return this.isSwitchLoopStatus;
    }

    public WallpaperConfigChangeEvent() {
        // Mask 7 sets all three bits, giving a null bitmap and both flags false.
        this(null, false, false, 7, null);
    }

    public WallpaperConfigChangeEvent(Bitmap bitmap) {
        this(bitmap, false, false);
    }

    public WallpaperConfigChangeEvent(Bitmap bitmap, boolean contentUpdate, boolean isSwitchLoopStatus) {
        this.bitmap = bitmap;
        this.contentUpdate = contentUpdate;
        this.isSwitchLoopStatus = isSwitchLoopStatus;
    }

    /**
     * Bit 1 replaces the bitmap with null, bit 2 forces contentUpdate false, and bit 4 forces
     * isSwitchLoopStatus false. For example, mask 2 keeps the given bitmap and switch flag but
     * drops contentUpdate. The marker is ignored.
     */
    public WallpaperConfigChangeEvent(Bitmap bitmap, boolean contentUpdate, boolean isSwitchLoopStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : bitmap, (mask & 2) != 0 ? false : contentUpdate, (mask & 4) != 0 ? false : isSwitchLoopStatus);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperConfigChangeEvent)) {
            return false;
        }
        WallpaperConfigChangeEvent other = (WallpaperConfigChangeEvent) obj;
        // Intrinsics.areEqual copes with a null bitmap on either side, so two events with no
        // bitmap and equal flags are equal.
        if (!Intrinsics.areEqual((Object) this.bitmap, (Object) other.bitmap) || this.contentUpdate != other.contentUpdate || this.isSwitchLoopStatus != other.isSwitchLoopStatus) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is a 31-based combination in which each flag adds 1 or 0. For a null bitmap,
        // contentUpdate true and isSwitchLoopStatus false, it is (0 + 1) * 31 + 0 = 31.
        Bitmap bitmap = this.bitmap;
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        boolean contentUpdate = this.contentUpdate;
        // switchLoop starts true and is cleared only when the flag is false, so it ends up equal
        // to the flag.
        boolean switchLoop = true;
        if (contentUpdate) {
            contentUpdate = true;
        }
        int result = (hashCode + (contentUpdate ? 1 : 0)) * 31;
        boolean isSwitchLoopStatus = this.isSwitchLoopStatus;
        if (!isSwitchLoopStatus) {
            switchLoop = isSwitchLoopStatus;
        }
        return result + (switchLoop ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WallpaperConfigChangeEvent(bitmap=" + this.bitmap + ", contentUpdate=" + this.contentUpdate + ", isSwitchLoopStatus=" + this.isSwitchLoopStatus + ')';
    }
}
