package core.camera.edit;

public final class AccountRouter {
    public static final int nc_camera_color_99FFFFFF = R.color.nc_camera_color_99FFFFFF;
    public static final int nc_camera_color_white = R.color.nc_camera_color_white;
}
