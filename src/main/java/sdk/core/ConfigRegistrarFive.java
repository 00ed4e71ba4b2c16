package sdk.core;

public final class ConfigRegistrarFive {
    public static final int nox_notification = R.layout.nox_notification;
    public static final int nox_notification_big_picture = R.layout.nox_notification_big_picture;
}
