package app.camera.home;

public final class AccountRouter {
    public static final int nc_camera_color_000000 = R.color.nc_camera_color_000000;
    public static final int nc_camera_color_CCCCCC = R.color.nc_camera_color_CCCCCC;
}
