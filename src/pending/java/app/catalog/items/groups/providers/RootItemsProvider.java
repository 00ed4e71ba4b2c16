package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.ActivityHolder;
import java.util.List;

public final class RootItemsProvider implements AdHolder {
    /**
     * Read once when this class initializes, which forces CopyDialog to initialize first.
     */
    @Deprecated
    public static final List<ActivityHolder> PAGES = CopyDialog.pages.getPages();
    public final List<ActivityHolder> pages = PAGES;

    @Override
    public List<ActivityHolder> getPages() {
        return pages;
    }
}
