/*
 * Integer string-resource ids for the crash dialog and upload texts, held as constants; most are
 * literal values, while two are taken from R.string.
 */
package app.crash;

public final class CrashStringIds {

    /**
     * Literal ids like these do not follow regenerated resource ids, unlike the entries assigned
     * from R.string.
     */
    public static final int cr_btn_cancel = 2131886464;
    public static final int cr_btn_detail = 2131886465;
    public static final int cr_btn_nostart = 2131886466;
    public static final int cr_btn_start = 2131886467;
    public static final int cr_btn_upload = 2131886468;
    public static final int cr_btn_upload_new = R.string.cr_btn_upload_new;
    public static final int cr_first_content = 2131886470;
    public static final int cr_first_title = 2131886471;
    public static final int cr_title = 2131886472;
    public static final int cr_upload_description = 2131886473;
    public static final int cr_upload_error = 2131886474;
    public static final int cr_upload_ok = 2131886475;
    public static final int cr_upload_progress = 2131886476;
    public static final int crash_button_hide = 2131886477;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
}
