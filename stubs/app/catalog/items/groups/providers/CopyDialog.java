// Stand-in: a chunk of the emoji library's Google emoji data (Activities); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.ActivitiesCategory;

public final class CopyDialog {
    public static final CopyDialog pages = new CopyDialog();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new ActivitiesCategory(), 0, 1);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
