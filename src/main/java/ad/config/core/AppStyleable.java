package ad.config.core;

public final class AppStyleable {
    public static final int[] VerCodeEditText = R.styleable.VerCodeEditText;
    public static final int VerCodeEditText_figures = R.styleable.VerCodeEditText_figures;
    public static final int VerCodeEditText_radius = R.styleable.VerCodeEditText_radius;
    public static final int VerCodeEditText_selectedBackgroundColor = R.styleable.VerCodeEditText_selectedBackgroundColor;
    public static final int VerCodeEditText_selectedBackgroundWidth = R.styleable.VerCodeEditText_selectedBackgroundWidth;
    public static final int VerCodeEditText_verCodeMargin = R.styleable.VerCodeEditText_verCodeMargin;
}
