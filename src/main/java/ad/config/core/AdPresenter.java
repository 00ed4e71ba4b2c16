package ad.config.core;

public final class AdPresenter {
    public static final int color_ff9f9f9 = R.color.color_ff9f9f9;
}
