package app.cache2;

public final class CopyDialog {
    public static final int contentView = R.id.contentView;
    public static final int leftButton = R.id.leftButton;
    public static final int rightButton = R.id.rightButton;
    public static final int titleView = R.id.titleView;
}
