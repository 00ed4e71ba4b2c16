/*
 * Serves the page list taken from Photo when this class initializes, returning it through
 * AdHolder.getPages.
 */
package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.GoogleEmoji;
import java.util.List;

public final class SectionItemsProvider implements AdHolder {
    @Deprecated
    public static final List<GoogleEmoji> PAGES = Photo.pages.getPages();
    /**
     * Shares the PAGES reference, so every instance returns one list object.
     */
    public final List<GoogleEmoji> pages = PAGES;

    @Override
    public List<GoogleEmoji> getPages() {
        return pages;
    }
}
