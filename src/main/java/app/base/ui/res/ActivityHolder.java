package app.base.ui.res;

public final class ActivityHolder {
    public static final int common_confirm_dialog_close = R.id.common_confirm_dialog_close;
    public static final int common_confirm_dialog_confirm = R.id.common_confirm_dialog_confirm;
    public static final int common_confirm_dialog_desc = R.id.common_confirm_dialog_desc;
    public static final int common_confirm_dialog_title = R.id.common_confirm_dialog_title;
}
