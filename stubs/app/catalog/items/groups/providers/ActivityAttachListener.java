// Stand-in: a chunk of the emoji library's Google emoji data (Food and Drink); hands on to com.vanniktech.emoji.google.
package app.catalog.items.groups.providers;

import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.google.category.FoodAndDrinkCategory;

public final class ActivityAttachListener {
    public static final ActivityAttachListener pages = new ActivityAttachListener();
    private final List<GoogleEmoji> emojis = GoogleEmojiData.chunk(new FoodAndDrinkCategory(), 0, 1);

    public List<GoogleEmoji> getPages() {
        return emojis;
    }
}
