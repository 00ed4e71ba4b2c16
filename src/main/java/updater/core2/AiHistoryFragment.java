package updater.core2;

public final class AiHistoryFragment {
    public static final int app_dialog_exit = R.string.app_dialog_exit;
    public static final int app_update_manual_check_no_update_toast = R.string.app_update_manual_check_no_update_toast;
    public static final int app_update_normal_install_content = R.string.app_update_normal_install_content;
    public static final int app_update_normal_install_title = R.string.app_update_normal_install_title;
    public static final int nox_manual_check_sj_toast = R.string.nox_manual_check_sj_toast;
    public static final int nox_start_download_toast = R.string.nox_start_download_toast;
}
