package app.wallpaper.util;

// Rounds a picture's width/height ratio to two decimals, so ratios that differ only further down compare equal.
public final class CopyDialog {
    public static final CopyDialog INSTANCE = new CopyDialog();

    public final float isEqual(float ratio) {
        return Math.round(ratio * 100f) / 100f;
    }
}
