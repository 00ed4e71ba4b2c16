package app.webview.res;

public final class IdRes2 {
    public static final int search_web_permission_cancel = R.id.search_web_permission_cancel;
    public static final int search_web_permission_confirm = R.id.search_web_permission_confirm;
    public static final int search_web_permission_desc = R.id.search_web_permission_desc;
    public static final int search_web_permission_layout = R.id.search_web_permission_layout;
    public static final int search_web_permission_title = R.id.search_web_permission_title;
}
