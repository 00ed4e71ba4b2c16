// Stand-in: a chunk of the emoji library's Google emoji data (Travel and Places, part 2 of 2); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.TravelAndPlacesCategory;

public final class AdPresenter {
    public static final AdPresenter pages = new AdPresenter();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new TravelAndPlacesCategory(), 1, 2);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
