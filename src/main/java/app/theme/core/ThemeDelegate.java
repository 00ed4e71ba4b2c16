package app.theme.core;

/**
 * The shared theme helper ThemeHelper.getThemeHelper hands out.
 */
public interface ThemeDelegate {
}
