package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.ActivityHolder;
import java.util.List;

public final class SectionItemsProvider implements AdHolder {
    /**
     * Taken from Photo once, at class initialization; instances share this reference.
     */
    @Deprecated
    public static final List<ActivityHolder> PAGES = Photo.pages.getPages();
    public final List<ActivityHolder> pages = PAGES;

    @Override
    public List<ActivityHolder> getPages() {
        return pages;
    }
}
