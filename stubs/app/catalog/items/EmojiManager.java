// Stand-in: the emoji library's EmojiManager with its Google emoji provider installed: the emoji categories.
package app.catalog.items;

import java.util.Arrays;
import java.util.List;

import app.catalog.items.groups.providers.ChapterItemsProvider;
import app.catalog.items.groups.providers.ImageItemsProvider;
import app.catalog.items.groups.providers.ItemsProviderBase;
import app.catalog.items.groups.providers.NestedItemsProvider;
import app.catalog.items.groups.providers.PageItemsProvider;
import app.catalog.items.groups.providers.RootItemsProvider;
import app.catalog.items.groups.providers.SectionItemsProvider;
import app.catalog.items.groups.providers.TopicItemsProvider;

public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    // In the library's order: smileys, animals, food, activities, travel, objects, symbols, flags.
    private final List<AdHolder> groups = Arrays.asList(new NestedItemsProvider(), new ImageItemsProvider(),
            new ChapterItemsProvider(), new RootItemsProvider(), new ItemsProviderBase(), new PageItemsProvider(),
            new TopicItemsProvider(), new SectionItemsProvider());

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public List<AdHolder> getGroups() {
        return groups;
    }
}
