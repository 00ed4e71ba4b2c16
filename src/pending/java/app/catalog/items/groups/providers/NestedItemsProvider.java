package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.ActivityHolder;
import java.util.List;

public final class NestedItemsProvider implements AdHolder {
    /**
     * Arguments evaluate left to right, so AccountRouter, ConfigRegistrarFive, AiHistoryFragment
     * and GarroDexResultFragment are read in that order, once, at class initialization.
     */
    @Deprecated
    public static final List<ActivityHolder> PAGES = AppConstants.AppConstants.HtmlImageGetter.listOf(
        AppConstants.AppConstants.HtmlImageGetter.listOf(
            AppConstants.AppConstants.HtmlImageGetter.listOf(AccountRouter.pages.getPages(), ConfigRegistrarFive.pages.getPages()),
            AiHistoryFragment.pages.getPages()
        ),
        GarroDexResultFragment.pages.getPages()
    );
    public final List<ActivityHolder> pages = PAGES;

    @Override
    public List<ActivityHolder> getPages() {
        return pages;
    }
}
