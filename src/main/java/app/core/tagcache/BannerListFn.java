/*
 * Response callback for a banner request made on refresh or an expired cache: it stores a
 * JSONArray response as the promotion cache, stamps its time, then returns the parsed banner list.
 */
package app.core.tagcache;

import java.util.ArrayList;

import app.model.Banner2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerListFn extends Lambda<ArrayList<Banner2>> implements Function1<Object, ArrayList<Banner2>> {
    public static final BannerListFn INSTANCE = new BannerListFn();

    public BannerListFn() {
        super(1);
    }

    @Override
    public final ArrayList<Banner2> invoke(Object obj) {
        // Saving runs before parsing, so an array response is cached even when it parses to null.
        ActivityAttachListener.access$savePromotionCache(ActivityAttachListener.INSTANCE, obj);
        return ActivityAttachListener.access$parseBanners(ActivityAttachListener.INSTANCE, obj);
    }
}
