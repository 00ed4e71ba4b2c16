package app.permission.request;

public final class PageCache {
    public static final int permission_reject_no_remind = R.string.permission_reject_no_remind;
    public static final int permission_title = R.string.permission_title;
    public static final int permission_title_sub = R.string.permission_title_sub;
    public static final int tips = R.string.tips;
}
