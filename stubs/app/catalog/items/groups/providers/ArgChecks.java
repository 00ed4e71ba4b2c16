// Stand-in: a chunk of the emoji library's Google emoji data (Symbols, part 2 of 2); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.SymbolsCategory;

public final class ArgChecks {
    public static final ArgChecks pages = new ArgChecks();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new SymbolsCategory(), 1, 2);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
