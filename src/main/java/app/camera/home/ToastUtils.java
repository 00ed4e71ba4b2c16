package app.camera.home;

public final class ToastUtils {
    public static final int nc_camera_default_main_title = R.string.nc_camera_default_main_title;
    public static final int nc_camera_default_mine_title = R.string.nc_camera_default_mine_title;
}
