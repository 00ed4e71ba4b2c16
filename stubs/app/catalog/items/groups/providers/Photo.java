// Stand-in: a chunk of the emoji library's Google emoji data (Flags); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.FlagsCategory;

public final class Photo {
    public static final Photo pages = new Photo();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new FlagsCategory(), 0, 1);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
