package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.ActivityHolder;
import java.util.List;

public final class TopicItemsProvider implements AdHolder {
    /**
     * Built once at class initialization, reading BlockCache pages before ArgChecks pages;
     * instances share it.
     */
    @Deprecated
    public static final List<ActivityHolder> PAGES = AppConstants.AppConstants.HtmlImageGetter.listOf(
        BlockCache.pages.getPages(),
        ArgChecks.pages.getPages()
    );
    public final List<ActivityHolder> pages = PAGES;

    @Override
    public List<ActivityHolder> getPages() {
        return pages;
    }
}
