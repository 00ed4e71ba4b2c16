package sdk.core;

public final class AccountRouter {
    public static final int app_update_notification_content = R.id.app_update_notification_content;
    public static final int app_update_notification_icon = R.id.app_update_notification_icon;
    public static final int app_update_notification_large_image = R.id.app_update_notification_large_image;
    public static final int app_update_notification_title = R.id.app_update_notification_title;
}
