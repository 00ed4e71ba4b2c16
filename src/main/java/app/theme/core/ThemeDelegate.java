package app.theme.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.image.model.ImageItem;

/**
 * The shared emoji loader ThemeHelper.getThemeHelper hands out: draws an emoji's picture.
 */
public interface ThemeDelegate {
    Drawable load(ImageItem item, Context context);
}
