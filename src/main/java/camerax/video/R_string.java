package camerax.video;

public final class R_string {
    public static final int nc_camerax_option_video_enhance = R.string.nc_camerax_option_video_enhance;
    public static final int nc_camerax_option_video_filter = R.string.nc_camerax_option_video_filter;
    public static final int nc_camerax_please_choose = R.string.nc_camerax_please_choose;
}
