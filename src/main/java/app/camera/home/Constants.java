package app.camera.home;

public final class Constants {
    public static final int nc_camera_color_5d5d5d = R.color.nc_camera_color_5d5d5d;
    public static final int nc_camera_color_99FFFFFF = R.color.nc_camera_color_99FFFFFF;
    public static final int nc_camera_color_white = R.color.nc_camera_color_white;
}
