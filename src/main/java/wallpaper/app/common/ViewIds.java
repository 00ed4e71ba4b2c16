package wallpaper.app.common;

public final class ViewIds {
    public static final int back_iv = R.id.back_iv;
    public static final int count_btn = R.id.count_btn;
    public static final int input_code = R.id.input_code;
    public static final int show_code_num = R.id.show_code_num;
}
