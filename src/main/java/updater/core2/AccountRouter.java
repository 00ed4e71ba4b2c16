package updater.core2;

public final class AccountRouter {
    public static final int az_toast_content = R.id.az_toast_content;
    public static final int az_toast_title = R.id.az_toast_title;
    public static final int common_dialog_button_container = R.id.common_dialog_button_container;
    public static final int dialog_content = R.id.dialog_content;
    public static final int dialog_img = R.id.dialog_img;
    public static final int dialog_neg_button = R.id.dialog_neg_button;
    public static final int dialog_pos_button = R.id.dialog_pos_button;
    public static final int dialog_title = R.id.dialog_title;
    public static final int nox_dialog_progressBar = R.id.nox_dialog_progressBar;
    public static final int nox_dialog_progressText = R.id.nox_dialog_progressText;
    public static final int nox_dialog_rl = R.id.nox_dialog_rl;
}
