/*
 * Response callback for the flat wallpaper request, holding the offset and classify ID it was
 * built with. A first-page response is saved per ID through saveNewTagCache before every response
 * is parsed into a wallpaper list. With classifyId -1 the file and key use "-1", the same key
 * getWallpapers checks for unfiltered lists.
 */
package app.core.tagcache;

import org.json.JSONObject;

import app.base.common.net.ConfigRegistrarFive;
import app.model.Wallpaper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperCacheOptionalFn extends Lambda<ConfigRegistrarFive<Wallpaper>> implements Function1<Object, ConfigRegistrarFive<Wallpaper>> {
    public final long startFrom;
    public final int classifyId;

    public WallpaperCacheOptionalFn(long startFrom, int classifyId) {
        super(1);
        this.startFrom = startFrom;
        this.classifyId = classifyId;
    }

    @Override
    public final ConfigRegistrarFive<Wallpaper> invoke(Object obj) {
        if (startFrom == 0 && (obj instanceof JSONObject)) {
            ActivityAttachListener.access$saveNewTagCache(ActivityAttachListener.INSTANCE, (JSONObject) obj, classifyId);
        }
        return ActivityAttachListener.access$parseWallpapers(ActivityAttachListener.INSTANCE, obj);
    }
}
