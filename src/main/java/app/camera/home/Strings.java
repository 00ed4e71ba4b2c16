package app.camera.home;

public final class Strings {
    public static final int nc_camera_cancel = R.string.nc_camera_cancel;
    public static final int nc_camera_set_color = R.string.nc_camera_set_color;
    public static final int nc_camera_sure = R.string.nc_camera_sure;
}
