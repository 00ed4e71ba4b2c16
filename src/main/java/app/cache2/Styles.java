package app.cache2;

public final class Styles {
    public static final int dialog = R.style.dialog;
}
