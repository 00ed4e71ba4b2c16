package app.config.core;

public final class BlockCache {
    public static final int code_error = R.string.code_error;
    public static final int code_frequently = R.string.code_frequently;
    public static final int error_code = R.string.error_code;
    public static final int get_again = R.string.get_again;
    public static final int get_code = R.string.get_code;
    public static final int input_code = R.string.input_code;
    public static final int intenet_error = R.string.intenet_error;
    public static final int login_phone_title = R.string.login_phone_title;
    public static final int num_error = R.string.num_error;
    public static final int phone_illegal = R.string.phone_illegal;
    public static final int phone_login_tip = R.string.phone_login_tip;
    public static final int send_code_to = R.string.send_code_to;
    public static final int verify_success = R.string.verify_success;
}
