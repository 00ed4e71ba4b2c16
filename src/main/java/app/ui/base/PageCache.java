package app.ui.base;

public final class PageCache {
    public static final int loading_footer = R.layout.loading_footer;
}
