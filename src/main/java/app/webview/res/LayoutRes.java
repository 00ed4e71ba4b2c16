package app.webview.res;

public final class LayoutRes {
    public static final int tersearch_dialog_web_permission = R.layout.tersearch_dialog_web_permission;
    public static final int tersearch_video_loading_progress = R.layout.tersearch_video_loading_progress;
}
