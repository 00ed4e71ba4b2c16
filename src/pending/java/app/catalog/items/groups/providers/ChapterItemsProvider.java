package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.ActivityHolder;
import java.util.List;

public final class ChapterItemsProvider implements AdHolder {
    /**
     * Fixed when this class initializes; all instances and getPages return that same list.
     */
    @Deprecated
    public static final List<ActivityHolder> PAGES = ActivityAttachListener.pages.getPages();
    public final List<ActivityHolder> pages = PAGES;

    @Override
    public List<ActivityHolder> getPages() {
        return pages;
    }
}
