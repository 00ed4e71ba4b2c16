// Stand-in: a chunk of the emoji library's Google emoji data (Objects, part 2 of 2); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.ObjectsCategory;

public final class ConfigRegistrarSix {
    public static final ConfigRegistrarSix pages = new ConfigRegistrarSix();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new ObjectsCategory(), 1, 2);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
