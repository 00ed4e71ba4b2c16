package app.base.ui.res;

public final class Layouts {
    public static final int layout_dialog_common_confirm = R.layout.layout_dialog_common_confirm;
}
