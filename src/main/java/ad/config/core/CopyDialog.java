package ad.config.core;

public final class CopyDialog {
    public static final int tvLogout = R.id.tvLogout;
    public static final int tvThinkAgain = R.id.tvThinkAgain;
}
