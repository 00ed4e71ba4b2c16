package app.theme.core.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Collections;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.GoogleEmoji;
import app.image.model.ImageItem;
import app.theme.core.ThemeDelegate;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

// Draws the emoji from the emoji library's Google sprite sheets, at the emoji's place in them.
public final class ActivityAttachListener implements ThemeDelegate {
    private final GoogleEmojiProvider provider = new GoogleEmojiProvider();

    @Override
    public Drawable load(ImageItem item, Context context) {
        GoogleEmoji emoji = (GoogleEmoji) ((AdHolder.Picture) item).emoji;
        return provider.getDrawable(new com.vanniktech.emoji.google.GoogleEmoji(emoji.getUnicode(), emoji.getShortcodes(),
                emoji.getX(), emoji.getY(), emoji.isDuplicate(), Collections.emptyList(), null), context);
    }
}
