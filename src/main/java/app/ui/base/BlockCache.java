package app.ui.base;

public final class BlockCache {
    public static final int colorPrimary = R.color.colorPrimary;
}
