// Stand-in: a chunk of the emoji library's Google emoji data (Animals and Nature, part 1 of 2); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.AnimalsAndNatureCategory;

public final class PhotoDelegate {
    public static final PhotoDelegate pages = new PhotoDelegate();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new AnimalsAndNatureCategory(), 0, 2);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
