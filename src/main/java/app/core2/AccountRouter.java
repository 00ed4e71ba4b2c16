package app.core2;

public final class AccountRouter {
    public static final int app_update_guide_ok = R.id.app_update_guide_ok;
    public static final int guide_banner = R.id.guide_banner;
    public static final int guide_dialog_content = R.id.guide_dialog_content;
}
