/*
 * Joins PhotoDelegate's pages, then StringTable's, into one list and serves it through
 * AdHolder.getPages.
 */
package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.GoogleEmoji;
import java.util.List;

public final class ImageItemsProvider implements AdHolder {
    /**
     * plus builds a new list in that order, once, when the class first initializes.
     */
    @Deprecated
    public static final List<GoogleEmoji> PAGES = kotlin.collections.CollectionsKt.plus(
        PhotoDelegate.pages.getPages(),
        StringTable.pages.getPages()
    );
    public final List<GoogleEmoji> pages = PAGES;

    @Override
    public List<GoogleEmoji> getPages() {
        // Each call returns the shared list without rebuilding it.
        return pages;
    }
}
