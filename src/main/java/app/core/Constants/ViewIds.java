package app.core.Constants;

public final class ViewIds {
    public static final int close_btn = R.id.close_btn;
    public static final int fl_ad = R.id.fl_ad;
    public static final int fl_continue = R.id.fl_continue;
    public static final int fl_countdown_ad = R.id.fl_countdown_ad;
    public static final int fl_countdown_share = R.id.fl_countdown_share;
    public static final int fl_share = R.id.fl_share;
    public static final int fl_unlock_vip = R.id.fl_unlock_vip;
    public static final int ll_layout_left_time_des = R.id.ll_layout_left_time_des;
    public static final int tv_countdown_ad = R.id.tv_countdown_ad;
    public static final int tv_countdown_share = R.id.tv_countdown_share;
    public static final int tv_dialog_des = R.id.tv_dialog_des;
    public static final int tv_left_times = R.id.tv_left_times;
    public static final int tv_no_left_times_des = R.id.tv_no_left_times_des;
    public static final int tv_title = R.id.tv_title;
}
