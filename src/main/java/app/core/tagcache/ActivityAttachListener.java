/*
 * Caches and fetches three kinds of remote data behind one singleton: the tag (classify) list,
 * wallpaper pages per classify ID, and activity banners. Each getter compares a timestamp in the
 * "ai_share_pref" preferences against a one-hour window and reads a JSON file from app storage.
 * When that check fails, it falls back to AccountRouter.request with a request-body callback and a
 * response callback. The callbacks TagListFn, WallpaperCacheFn, WallpaperCacheOptionalFn and
 * BannerListFn write the raw JSON and stamp the time before parsing, so cache files are only
 * written on the network path. Template-group and flat-wallpaper lookups share one file and one
 * time key per classify ID.
 */
package app.core.tagcache;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.paint.cache.net.AccountRouter;
import app.cache.net.EncodeException;
import app.base.common.net.ConfigRegistrarFive;
import app.util.FileUtils;
import app.host.config.HostConfig;
import app.model.Banner2;
import app.model.TagItem;
import app.model.TemplateGroup;
import app.model.Wallpaper;

import app.cache8.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 标签与壁纸数据管理类，负责相关的缓存、网络请求、数据解析等
 */
public final class ActivityAttachListener {
    /**
     * Single shared instance; the callback classes reach it through INSTANCE and the static
     * access$ forwarders.
     */
    public static final ActivityAttachListener INSTANCE = new ActivityAttachListener();

    /**
     * Resolved through PrefsProvider on the first getPrefs call and reused afterwards; it holds
     * every cache timestamp this class reads and writes.
     */
    public static final Lazy prefs$delegate = LazyKt.lazy(PrefsProvider.INSTANCE);

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs$delegate.getValue();
    }

    // 供回调类调用的静态访问方法
    public static final void access$saveTagListCache(ActivityAttachListener listener, JSONObject json) {
        listener.saveTagListCache(json);
    }

    /**
     * The access$ methods are static forwarders that let the callback classes run the parsers and
     * cache writers with the singleton passed in as listener.
     */
    public static final ConfigRegistrarFive access$parseTagList(ActivityAttachListener listener, Object json, Set excluded) {
        return listener.parseTagList(json, excluded);
    }

    public static final ConfigRegistrarFive access$parseWallpapers(ActivityAttachListener listener, Object json) {
        return listener.parseWallpapers(json);
    }

    public static final ArrayList access$parseBanners(ActivityAttachListener listener, Object json) {
        return listener.parseBanners(json);
    }

    public static final void access$saveNewTagCache(ActivityAttachListener listener, JSONObject json, int classifyId) {
        listener.saveNewTagCache(json, classifyId);
    }

    public static final void access$savePromotionCache(ActivityAttachListener listener, Object response) {
        listener.savePromotionCache(response);
    }

    // --- 公共接口实现 ---

    /**
     * 获取标签列表。有缓存时返回缓存；缓存过期或不存在时请求接口（结果写入缓存），仅在无缓存时返回接口结果。
     *
     * @param excluded 需要从列表中排除的特定ID集合
     * @return 标签分页数据结果
     */
    public final ConfigRegistrarFive<TagItem> getTagList(Set<Integer> excluded) throws EncodeException {
        // The cache is read first so it can still serve as the result when stale; the network is
        // hit when the timestamp is older than an hour or no cache parses.
        ConfigRegistrarFive<TagItem> cachedData = loadTagListCache(excluded);
        if (!isTagListCacheValid() || cachedData == null) {
            ConfigRegistrarFive<TagItem> fetchedData = fetchTagList(excluded);
            // A stale but readable cache is still returned; the fetched data only refreshes the
            // file and timestamp through TagListFn, so it shows up on a later call. The fetched
            // result is returned only when no cache could be read.
            if (cachedData == null) {
                cachedData = fetchedData;
            }
        }
        return cachedData;
    }

    /**
     * 获取分类及其壁纸。首页且缓存未过期时从缓存中获取，否则请求接口。
     *
     * @param templateType 分类ID
     * @param usage        页码或偏移量
     * @param tag          每页加载数量
     * @param refresh                是否强制刷新（无视缓存）
     * @return 分类分页数据结果
     */
    public final ConfigRegistrarFive<TemplateGroup> getWallpaperList(int templateType, long usage, int tag, boolean refresh) {
        try {
            // The cache is used only for the first page (usage 0), without refresh, and within an
            // hour of the last save for this ID. getCachedTemplateGroups returns null for a
            // missing or unparsable file, and that null is returned as is.
            if (!refresh && isNewTagCacheValid(templateType) && usage == 0L) {
                return getCachedTemplateGroups(templateType);
            }
            // Later pages and forced refreshes always go to the network; WallpaperCacheFn writes
            // back only a first-page response.
            return fetchWallpapers(usage, tag, templateType);
        } catch (Throwable undeclared) {
            // rethrow$ throws the caught exception unchanged, letting a checked EncodeException
            // escape without a throws clause.
            throw rethrow$(undeclared);
        }
    }

    // 支持默认参数的调用入口
    public static ConfigRegistrarFive getWallpaperList$default(ActivityAttachListener activityAttachListener, int i, long j, int i2, boolean z, int i3, Object obj) {
        // Bits in i3 mark omitted arguments: 2 sets offset 0, 4 sets 10 per page, and 8 sets no
        // forced refresh; templateType has no default. Example: i3 = 14 calls getWallpaperList(i,
        // 0, 10, false).
        if ((i3 & 2) != 0) {
            j = 0;
        }
        if ((i3 & 4) != 0) {
            i2 = 10;
        }
        if ((i3 & 8) != 0) {
            z = false;
        }
        return activityAttachListener.getWallpaperList(i, j, i2, z);
    }

    /**
     * 获取壁纸列表，支持分类筛选（分类ID为 -1 时不筛选）。首页且缓存未过期时从缓存中获取。
     *
     * @param classifyId 分类ID
     * @param usage      页码或偏移量
     * @param tag        每页加载数量
     * @param refresh                是否强制刷新（无视缓存）
     * @return 壁纸分页数据结果
     */
    public final ConfigRegistrarFive<Wallpaper> getWallpapers(long usage, int tag, int classifyId, boolean refresh) {
        try {
            // Same first-page cache rule as getWallpaperList, but the file is parsed as a flat
            // wallpaper list. Both methods read and write the same tag_new_cache_file_<id>.json
            // and get_tag_new_time_<id> key for a given ID.
            if (!refresh && isNewTagCacheValid(classifyId) && usage == 0L) {
                return getCachedWallpapers(classifyId);
            }
            return fetchWallpapersOptionalClassify(usage, tag, classifyId);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public static ConfigRegistrarFive getWallpapers$default(ActivityAttachListener activityAttachListener, long j, int i, int i2, boolean z, int i3, Object obj) {
        // Defaults: bit 1 gives offset 0, bit 2 gives 15 per page, bit 4 gives classify -1 (no
        // filter in the request), and bit 8 gives no refresh. Example: i3 = 15 calls
        // getWallpapers(0, 15, -1, false), whose cache key is then "-1".
        if ((i3 & 1) != 0) {
            j = 0;
        }
        if ((i3 & 2) != 0) {
            i = 15;
        }
        if ((i3 & 4) != 0) {
            i2 = -1;
        }
        if ((i3 & 8) != 0) {
            z = false;
        }
        return activityAttachListener.getWallpapers(j, i, i2, z);
    }


    /**
     * 获取活动Banner。缓存有效时优先从缓存中获取。
     *
     * @param refresh 是否强制刷新
     * @return Banner列表
     */
    public final ArrayList<Banner2> getBanners(boolean refresh) {
        try {
            // On a forced refresh or an expired cache, the request uses BannerListFn, which stores
            // the response array before parsing it.
            if (refresh || !isPromotionCacheValid()) {
                return AccountRouter.request(apiUrl("camera/api/activity/banner/types/list"), BannerTypeInjector.INSTANCE, BannerListFn.INSTANCE);
            }
            ArrayList<Banner2> cachedBanners = getCachedBanners();
            // A fresh but unreadable cache, or one holding no "list" array, falls back to a
            // request with BannerParser. That parser writes no cache, so this path does not renew
            // the timestamp.
            return cachedBanners != null ? cachedBanners : AccountRouter.request(apiUrl("camera/api/activity/banner/types/list"), BannerTypeInjectorAlt.INSTANCE, BannerParser.INSTANCE);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // --- Tag 列表相关 ---

    public final ConfigRegistrarFive<TagItem> loadTagListCache(Set<Integer> excluded) {
        // A missing or blank file yields null; 10485760 (10 MiB) is passed through to
        // FileUtils.readFile.
        String cache = FileUtils.readFile(AppContext.getAppContext(), "tag_list_cache_file.json", 10485760L);
        try {
            if (cache != null && !StringsKt.isBlank(cache)) {
                JSONObject json = new JSONObject(cache);
                return parseTagList(json, excluded);
            }
        } catch (Exception e) {
            // A file that fails to parse as JSON is deleted here, whereas the wallpaper and banner
            // readers leave theirs in place.
            FileUtils.deleteFile(AppContext.getAppContext(), "tag_list_cache_file.json");
        }
        return null;
    }

    public final boolean isTagListCacheValid() {
        // Fresh means saved less than 3600000 ms (one hour) ago; a missing key reads as 0, so a
        // cache that was never saved is always stale.
        return System.currentTimeMillis() - this.getPrefs().getLong("get_tag_list_time", 0L) < 3600000L;
    }

    public final ConfigRegistrarFive<TagItem> fetchTagList(Set<Integer> excluded) throws EncodeException {
        // JsonValidator adds no request fields; TagListFn caches a non-empty response and parses
        // it with the excluded set.
        return AccountRouter.request(apiUrl("v1/wallpaper/classify/list"), JsonValidator.INSTANCE, new TagListFn(excluded));
    }

    /**
     * Input that is not a JSONObject yields a new result whose items are never set.
     */
    public final ConfigRegistrarFive<TagItem> parseTagList(Object json, Set<Integer> excluded) {
        ConfigRegistrarFive<TagItem> result = new ConfigRegistrarFive<>();
        if (json instanceof JSONObject) {
            JSONArray classifyList = ((JSONObject) json).optJSONArray("classifyList");
            ArrayList<TagItem> tagList = new ArrayList<>();
            int length = classifyList != null ? classifyList.length() : 0;

            // Entries that are not objects are skipped; optInt gives 0 for a missing classifyId,
            // so such an entry becomes tag 0 unless 0 is excluded.
            for (int i = 0; i < length; i++) {
                JSONObject itemJson = classifyList != null ? classifyList.optJSONObject(i) : null;
                if (itemJson != null) {
                    int id = itemJson.optInt("classifyId");
                    if (excluded.contains(id)) continue;
                    String name = itemJson.optString("classifyName");
                    tagList.add(new TagItem(id, name, 0, false, 8, null));
                }
            }
            result.setItems(tagList);
        }
        return result;
    }



    // --- Wallpaper 列表相关 ---

    public final ConfigRegistrarFive<TemplateGroup> fetchWallpapers(long usage, int tag, int classifyId) throws EncodeException {
        // WallpaperRequestFn always sends classifyId; WallpaperCacheFn caches the response only
        // when usage is 0.
        return AccountRouter.request(apiUrl("v1/wallpaper/list"), new WallpaperRequestFn(tag, usage, classifyId), new WallpaperCacheFn(usage, classifyId));
    }

    public final ConfigRegistrarFive<TemplateGroup> getCachedTemplateGroups(int templateType) {
        String formatStr = "tag_new_cache_file_%s.json";
        Object[] args = new Object[]{String.valueOf(templateType)};
        // Builds the per-ID file name: ID 12 gives tag_new_cache_file_12.json, the same name
        // saveNewTagCache writes.
        String format = String.format(formatStr, Arrays.copyOf(args, args.length));
        String cache = FileUtils.readFile(AppContext.getAppContext(), format, 10485760L);
        try {
            if (cache != null && !StringsKt.isBlank(cache)) {
                JSONObject json = new JSONObject(cache);
                return parseTemplateGroups(json);
            }
        } catch (Exception e) {
            // ignore
        }
        // Parse failures leave the file in place and fall through to null.
        return null;
    }

    public final ConfigRegistrarFive<Wallpaper> fetchWallpapersOptionalClassify(long usage, int tag, int classifyId) throws EncodeException {
        // The optional variants leave out the classifyId field when it is -1.
        return AccountRouter.request(apiUrl("v1/wallpaper/list"), new WallpaperRequestOptionalFn(tag, usage, classifyId), new WallpaperCacheOptionalFn(usage, classifyId));
    }

    public final ConfigRegistrarFive<Wallpaper> getCachedWallpapers(int classifyId) {
        String formatStr = "tag_new_cache_file_%s.json";
        Object[] args = new Object[]{String.valueOf(classifyId)};
        String format = String.format(formatStr, Arrays.copyOf(args, args.length));
        String cache = FileUtils.readFile(AppContext.getAppContext(), format, 10485760L);
        try {
            if (cache != null && !StringsKt.isBlank(cache)) {
                JSONObject json = new JSONObject(cache);
                return parseWallpapers(json);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * The response is written only when classifyList is non-empty, so an empty first page never
     * overwrites a good cache or renews its timestamp.
     */
    public final void saveNewTagCache(JSONObject json, int classifyId) {
        JSONArray array = json.optJSONArray("classifyList");
        int length = array != null ? array.length() : 0;
        String formatStr = "tag_new_cache_file_%s.json";
        Object[] args = new Object[]{String.valueOf(classifyId)};
        String format = String.format(formatStr, Arrays.copyOf(args, args.length));
        if (length > 0) {
            FileUtils.writeFile(AppContext.getAppContext(), json.toString(), format);
            String formatStr2 = "get_tag_new_time_%s";
            Object[] args2 = new Object[]{String.valueOf(classifyId)};
            String timeKey = String.format(formatStr2, Arrays.copyOf(args2, args2.length));
            // The key get_tag_new_time_<id> is the one isNewTagCacheValid reads; apply() persists
            // it asynchronously.
            this.getPrefs().edit().putLong(timeKey, System.currentTimeMillis()).apply();
        }
    }

    public final boolean isNewTagCacheValid(int classifyId) {
        String formatStr = "get_tag_new_time_%s";
        Object[] args = new Object[]{String.valueOf(classifyId)};
        String timeKey = String.format(formatStr, Arrays.copyOf(args, args.length));
        // Same one-hour window as the tag list, kept per ID; an ID that was never saved reads 0
        // and is stale.
        return System.currentTimeMillis() - this.getPrefs().getLong(timeKey, 0L) < 3600000L;
    }

    public final ConfigRegistrarFive<Wallpaper> parseWallpapers(Object json) {
        ConfigRegistrarFive<Wallpaper> result = new ConfigRegistrarFive<>();
        if (json instanceof JSONObject) {
            JSONObject root = (JSONObject) json;
            JSONArray classifyList = root.optJSONArray("classifyList");
            ArrayList<Wallpaper> finalList = new ArrayList<>();
            int groupCount = classifyList != null ? classifyList.length() : 0;
            // The total counts classify groups, not wallpapers: 3 groups of 10 wallpapers give
            // total 3 and 30 items.
            result.setTotal(groupCount);

            for (int i = 0; i < groupCount; i++) {
                // A group entry that is not an object, or has no wallpaperVos array, adds no
                // wallpapers but still counts toward the total.
                JSONArray children = classifyList != null ? classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optJSONArray("wallpaperVos") : null : null;
                int classifyId = classifyList != null && classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optInt("classifyId") : 0;
                String classifyName = "";
                if (classifyList != null) {
                    JSONObject jSONObject = classifyList.optJSONObject(i);
                    if (jSONObject != null) {
                        String optString = jSONObject.optString("classifyName");
                        // optString returns "" for a missing key, so classifyName ends as "" when
                        // absent.
                        if (optString != null) classifyName = optString;
                    }
                }
                if (children != null) {
                    int childLength = children != null ? children.length() : 0;
                    for (int j = 0; j < childLength; j++) {
                        JSONObject imgJson = children != null ? children.optJSONObject(j) : null;
                        if (imgJson != null) {
                            // Each wallpaper carries its group's classifyId and classifyName,
                            // flattening all groups into one list in order.
                            finalList.add(new Wallpaper(imgJson, classifyId, classifyName));
                        }
                    }
                }
            }
            result.parse(finalList, root);
        }
        return result;
    }

    public final ConfigRegistrarFive<TemplateGroup> parseTemplateGroups(Object json) {
        ConfigRegistrarFive<TemplateGroup> result = new ConfigRegistrarFive<>();
        if (json instanceof JSONObject) {
            JSONObject root = (JSONObject) json;
            JSONArray classifyList = root.optJSONArray("classifyList");
            ArrayList<TemplateGroup> finalGroups = new ArrayList<>();
            int groupCount = classifyList != null ? classifyList.length() : 0;
            // As in parseWallpapers, the total counts groups.
            result.setTotal(groupCount);

            for (int i = 0; i < groupCount; i++) {
                JSONArray children = classifyList != null ? classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optJSONArray("wallpaperVos") : null : null;
                int classifyId = classifyList != null && classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optInt("classifyId") : 0;
                String classifyName = "";
                if (classifyList != null) {
                    JSONObject jSONObject = classifyList.optJSONObject(i);
                    if (jSONObject != null) {
                        String optString = jSONObject.optString("classifyName");
                        if (optString != null) classifyName = optString;
                    }
                }
                TemplateGroup group = new TemplateGroup();
                group.setClassifyId(classifyId);
                group.setClassifyName(classifyName);
                // optString yields "" for an absent describe, banner or icon; null is set only
                // when the group entry is not an object.
                group.setDescribe(classifyList != null ? classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optString("describe") : null : null);
                group.setBanner(classifyList != null ? classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optString("banner") : null : null);
                group.setIcon(classifyList != null ? classifyList.optJSONObject(i) != null ? classifyList.optJSONObject(i).optString("icon") : null : null);
                if (children != null) {
                    int childLength = children != null ? children.length() : 0;
                    for (int j = 0; j < childLength; j++) {
                        JSONObject imgJson = children != null ? children.optJSONObject(j) : null;
                        if (imgJson != null) {
                            Wallpaper wallpaper = new Wallpaper(imgJson, classifyId, classifyName);
                            group.getWallpapers().add(wallpaper);
                        }
                    }
                }
                // Every index adds a group; an entry that is not an object gives ID 0, an empty
                // name, null describe/banner/icon and no wallpapers.
                finalGroups.add(group);
            }
            result.parse(finalGroups, root);
            return result;
        }
        return result;
    }

    // --- Banner 相关 ---

    public final void savePromotionCache(Object response) {
        // Only a JSONArray response is cached; any other shape leaves the file and the timestamp
        // unchanged.
        if (response instanceof JSONArray) {
            FileUtils.writeFile(AppContext.getAppContext(), response.toString(), "tag_promotion_cache_file.json");
            this.getPrefs().edit().putLong("get_tag_promotion_time", System.currentTimeMillis()).apply();
        }
    }

    public final ArrayList<Banner2> getCachedBanners() {
        // Parse errors return null without deleting the file.
        String cache = FileUtils.readFile(AppContext.getAppContext(), "tag_promotion_cache_file.json", 10485760L);
        try {
            if (cache != null && !StringsKt.isBlank(cache)) {
                JSONArray array = new JSONArray(cache);
                return parseBanners(array);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public final boolean isPromotionCacheValid() {
        // One-hour window keyed on get_tag_promotion_time.
        return System.currentTimeMillis() - this.getPrefs().getLong("get_tag_promotion_time", 0L) < 3600000L;
    }

    public final ArrayList<Banner2> parseBanners(Object json) {
        // Stays null when the input is not an array or no entry holds a "list" array.
        ArrayList<Banner2> resultList = null;
        if (json instanceof JSONArray) {
            JSONArray list = (JSONArray) json;
            int length = list.length();

            for (int i = 0; i < length; i++) {
                JSONObject child = list.optJSONObject(i);
                if (child != null) {
                    JSONArray jsonArray = child.optJSONArray("list");
                    if (jsonArray != null) {
                        ArrayList<Banner2> bannerList = new ArrayList<>();
                        int size = jsonArray.length();

                        for (int j = 0; j < size; j++) {
                            JSONObject bannerJson = jsonArray.optJSONObject(j);
                            if (bannerJson != null) {
                                Banner2 banner = new Banner2(bannerJson);
                                // Banners for which Banner2.isValid returns false are dropped.
                                if (banner.isValid()) {
                                    bannerList.add(banner);
                                }
                            }
                        }
                        // Only the first entry with a "list" array is used. Even an empty "list"
                        // ends the search and yields an empty list.
                        resultList = bannerList;
                        break;
                    }
                }
            }
        }
        return resultList;
    }

    // --- 通用工具 ---

    public final void saveTagListCache(JSONObject json) {
        // An empty object is neither written nor timestamped.
        if (json.length() <= 0) return;
        FileUtils.writeFile(AppContext.getAppContext(), json.toString(), "tag_list_cache_file.json");
        this.getPrefs().edit().putLong("get_tag_list_time", System.currentTimeMillis()).apply();
    }

    public final String apiUrl(String str) {
        String loadUrl = HostConfig.Companion.getBaseUrl();
        StringBuilder sb = new StringBuilder();
        sb.append(loadUrl);
        // A slash is added only when the base URL lacks a trailing one. A base ending in "/" plus
        // "v1/wallpaper/list" is joined directly; otherwise one "/" goes between them.
        sb.append(StringsKt.endsWith(loadUrl, "/", false) ? "" : "/");
        sb.append(str);
        return sb.toString();
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type only lets callers write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
