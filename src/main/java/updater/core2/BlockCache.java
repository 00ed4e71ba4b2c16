package updater.core2;

public final class BlockCache {
    public static final int app_update_accent_color = R.color.app_update_accent_color;
}
