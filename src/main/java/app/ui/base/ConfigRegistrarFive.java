package app.ui.base;

public final class ConfigRegistrarFive {
    public static final int NotchActivityStyle = R.style.NotchActivityStyle;
    public static final int NotchActivityStyle_O = R.style.NotchActivityStyle_O;
}
