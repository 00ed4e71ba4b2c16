/*
 * Response callback for the tag list request, carrying the excluded ID set from getTagList. It
 * writes the whole response to tag_list_cache_file.json and stamps get_tag_list_time only when
 * classifyList is non-empty, then parses the same object without the excluded IDs. The cache keeps
 * excluded entries, since filtering happens on every read.
 */
package app.core.tagcache;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.common.net.ConfigRegistrarFive;
import app.model.TagItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagListFn extends Lambda<ConfigRegistrarFive<TagItem>> implements Function1<Object, ConfigRegistrarFive<TagItem>> {
    public final Set<Integer> excluded;

    public TagListFn(Set<Integer> set) {
        super(1);
        this.excluded = set;
    }

    @Override
    public final ConfigRegistrarFive<TagItem> invoke(Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            JSONArray optJSONArray = jSONObject.optJSONArray("classifyList");
            // A missing or empty classifyList leaves the previous cache file and its timestamp
            // untouched.
            if (optJSONArray != null && optJSONArray.length() > 0) {
                ActivityAttachListener.access$saveTagListCache(ActivityAttachListener.INSTANCE, jSONObject);
            }
        }
        return ActivityAttachListener.access$parseTagList(ActivityAttachListener.INSTANCE, obj, excluded);
    }
}
