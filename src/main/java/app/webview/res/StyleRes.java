package app.webview.res;

public final class StyleRes {
    public static final int tersearch_dialog = R.style.tersearch_dialog;
}
