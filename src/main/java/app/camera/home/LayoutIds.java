package app.camera.home;

public final class LayoutIds {
    public static final int adwm_camera_activity_photo_edit = R.layout.adwm_camera_activity_photo_edit;
    public static final int adwm_camera_activity_select_photo = R.layout.adwm_camera_activity_select_photo;
    public static final int adwm_camera_activity_setwallpaper = R.layout.adwm_camera_activity_setwallpaper;
    public static final int adwm_camera_activity_tab_style_main = R.layout.adwm_camera_activity_tab_style_main;
    public static final int adwm_camera_activity_take_photo = R.layout.adwm_camera_activity_take_photo;
    public static final int adwm_camera_fragment_adjust = R.layout.adwm_camera_fragment_adjust;
    public static final int adwm_camera_fragment_brush = R.layout.adwm_camera_fragment_brush;
    public static final int adwm_camera_fragment_clip = R.layout.adwm_camera_fragment_clip;
    public static final int adwm_camera_fragment_filter = R.layout.adwm_camera_fragment_filter;
    public static final int adwm_camera_fragment_non_commercial_home = R.layout.adwm_camera_fragment_non_commercial_home;
    public static final int adwm_camera_fragment_non_commercial_mine = R.layout.adwm_camera_fragment_non_commercial_mine;
    public static final int adwm_camera_fragment_sticker = R.layout.adwm_camera_fragment_sticker;
    public static final int adwm_camera_home_fragment_header = R.layout.adwm_camera_home_fragment_header;
    public static final int adwm_camera_image_item = R.layout.adwm_camera_image_item;
    public static final int adwm_camera_item_album_list = R.layout.adwm_camera_item_album_list;
    public static final int adwm_camera_item_effect_list = R.layout.adwm_camera_item_effect_list;
    public static final int adwm_camera_item_sticker_list = R.layout.adwm_camera_item_sticker_list;
    public static final int adwm_camera_layout_tab_main_normal = R.layout.adwm_camera_layout_tab_main_normal;
    public static final int adwm_camera_work_item = R.layout.adwm_camera_work_item;
    public static final int nc_camera_dialog_permission_request = R.layout.nc_camera_dialog_permission_request;
}
