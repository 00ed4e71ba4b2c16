package updater.core2;

public final class PageCache {
    public static final int nox_dialog_bg = R.drawable.nox_dialog_bg;
}
