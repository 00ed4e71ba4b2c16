package app.cache2;

public final class Layouts {
    public static final int dialog_layout_tip = R.layout.dialog_layout_tip;
}
