package app.catalog.items.groups.providers;

import app.catalog.items.AdHolder;
import app.catalog.items.groups.GoogleEmoji;
import java.util.List;

public final class NestedItemsProvider implements AdHolder {
    /**
     * Arguments evaluate left to right, so AccountRouter, ConfigRegistrarFive, AiHistoryFragment
     * and GarroDexResultFragment are read in that order, once, at class initialization.
     */
    @Deprecated
    public static final List<GoogleEmoji> PAGES = kotlin.collections.CollectionsKt.plus(
        kotlin.collections.CollectionsKt.plus(
            kotlin.collections.CollectionsKt.plus(AccountRouter.pages.getPages(), ConfigRegistrarFive.pages.getPages()),
            AiHistoryFragment.pages.getPages()
        ),
        GarroDexResultFragment.pages.getPages()
    );
    public final List<GoogleEmoji> pages = PAGES;

    @Override
    public List<GoogleEmoji> getPages() {
        return pages;
    }
}
