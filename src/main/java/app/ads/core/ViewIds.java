package app.ads.core;

public final class ViewIds {
    public static final int root_view = R.id.root_view;
}
