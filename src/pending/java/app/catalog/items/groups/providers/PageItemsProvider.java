package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.ActivityHolder;
import java.util.List;

public final class PageItemsProvider implements AdHolder {
    /**
     * Built once at class initialization, reading ConfigRegistrarThree pages before
     * ConfigRegistrarSix pages; instances share it.
     */
    @Deprecated
    public static final List<ActivityHolder> PAGES = AppConstants.AppConstants.HtmlImageGetter.listOf(
        ConfigRegistrarThree.pages.getPages(),
        ConfigRegistrarSix.pages.getPages()
    );
    public final List<ActivityHolder> pages = PAGES;

    @Override
    public List<ActivityHolder> getPages() {
        return pages;
    }
}
