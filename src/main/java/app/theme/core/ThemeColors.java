package app.theme.core;

/**
 * The colours of the emoji views, resolved once by ThemeHelper.getThemeColors: background, primary, secondary,
 * divider (the corner mark of an item with variants), text and secondary text.
 */
public final class ThemeColors {
    public final int backgroundColor;
    public final int primaryColor;
    public final int secondaryColor;
    public final int dividerColor;
    public final int textColor;
    public final int textSecondaryColor;

    public ThemeColors(int backgroundColor, int primaryColor, int secondaryColor, int dividerColor, int textColor, int textSecondaryColor) {
        this.backgroundColor = backgroundColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.dividerColor = dividerColor;
        this.textColor = textColor;
        this.textSecondaryColor = textSecondaryColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }
}
