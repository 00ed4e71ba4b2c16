package app.camera.home;

public final class ConfigRegistrarFive {
    public static final int adwm_camera_main_bg = R.drawable.adwm_camera_main_bg;
    public static final int adwm_camera_main_mine_false = R.drawable.adwm_camera_main_mine_false;
    public static final int adwm_camera_main_mine_true = R.drawable.adwm_camera_main_mine_true;
    public static final int adwm_camera_main_select_false = R.drawable.adwm_camera_main_select_false;
    public static final int adwm_camera_main_select_true = R.drawable.adwm_camera_main_select_true;
}
