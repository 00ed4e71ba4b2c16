// Stand-in: a chunk of the emoji library's Google emoji data (Smileys and People, part 2 of 4); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.SmileysAndPeopleCategory;

public final class ConfigRegistrarFive {
    public static final ConfigRegistrarFive pages = new ConfigRegistrarFive();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new SmileysAndPeopleCategory(), 1, 4);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
