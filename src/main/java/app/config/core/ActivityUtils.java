package app.config.core;

public final class ActivityUtils {
    public static final int get_code_normal = R.drawable.get_code_normal;
    public static final int get_code_press = R.drawable.get_code_press;
}
