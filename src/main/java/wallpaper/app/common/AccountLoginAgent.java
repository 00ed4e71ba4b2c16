package wallpaper.app.common;

public final class AccountLoginAgent {
    public static final int activity_getcode = R.layout.activity_getcode;
}
