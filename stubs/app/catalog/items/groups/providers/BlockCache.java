// Stand-in: a chunk of the emoji library's Google emoji data (Symbols, part 1 of 2); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.SymbolsCategory;

public final class BlockCache {
    public static final BlockCache pages = new BlockCache();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new SymbolsCategory(), 0, 2);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
