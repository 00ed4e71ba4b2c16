/*
 * Response callback that only parses the banner response; unlike BannerListFn, it writes no cache
 * file and leaves the promotion timestamp unchanged.
 */
package app.core.tagcache;

import java.util.ArrayList;

import app.model.Banner2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerParser extends Lambda<ArrayList<Banner2>> implements Function1<Object, ArrayList<Banner2>> {
    public static final BannerParser INSTANCE = new BannerParser();

    public BannerParser() {
        super(1);
    }

    @Override
    public final ArrayList<Banner2> invoke(Object obj) {
        return ActivityAttachListener.access$parseBanners(ActivityAttachListener.INSTANCE, obj);
    }
}
