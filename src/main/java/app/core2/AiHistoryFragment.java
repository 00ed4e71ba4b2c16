package app.core2;

public final class AiHistoryFragment {
    public static final int app_update_guide_switch_summary = R.string.app_update_guide_switch_summary;
    public static final int app_update_guide_switch_title = R.string.app_update_guide_switch_title;
    public static final int app_update_manual_check_fail_toast = R.string.app_update_manual_check_fail_toast;
    public static final int app_update_manual_check_no_update_toast = R.string.app_update_manual_check_no_update_toast;
    public static final int no_write_external_storage_permission = R.string.no_write_external_storage_permission;
    public static final int nox_guide_text_content = R.string.nox_guide_text_content;
}
