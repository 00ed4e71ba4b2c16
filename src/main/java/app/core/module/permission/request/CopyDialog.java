package app.core.module.permission.request;

public final class CopyDialog {
    public static final int colorAccent = R.color.colorAccent;
    public static final int permission_color_camera = R.color.permission_color_camera;
    public static final int permission_color_common = R.color.permission_color_common;
    public static final int permission_color_storage = R.color.permission_color_storage;
    public static final int permission_color_title = R.color.permission_color_title;
    public static final int white = R.color.white;
}
