/*
 * Response callback for the template-group request, holding the page offset and classify ID it was
 * built with. Only a first-page response (startFrom 0) goes to saveNewTagCache, which also needs a
 * non-empty classifyList. Every response is then parsed into template groups.
 */
package app.core.tagcache;

import org.json.JSONObject;

import app.base.common.net.ConfigRegistrarFive;
import app.model.TemplateGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperCacheFn extends Lambda<ConfigRegistrarFive<TemplateGroup>> implements Function1<Object, ConfigRegistrarFive<TemplateGroup>> {
    public final long startFrom;
    public final int classifyId;

    public WallpaperCacheFn(long startFrom, int classifyId) {
        super(1);
        this.startFrom = startFrom;
        this.classifyId = classifyId;
    }

    @Override
    public final ConfigRegistrarFive<TemplateGroup> invoke(Object obj) {
        if (startFrom == 0 && (obj instanceof JSONObject)) {
            ActivityAttachListener.access$saveNewTagCache(ActivityAttachListener.INSTANCE, (JSONObject) obj, classifyId);
        }
        return ActivityAttachListener.INSTANCE.parseTemplateGroups(obj);
    }
}
