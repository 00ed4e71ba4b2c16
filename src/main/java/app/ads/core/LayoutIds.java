package app.ads.core;

public final class LayoutIds {
    public static final int splash_layout = R.layout.splash_layout;
}
