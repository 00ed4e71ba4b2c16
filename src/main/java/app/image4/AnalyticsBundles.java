/*
 * Static factories that each build a fresh Bundle of analytics fields for one event, with no state
 * shared between calls. Every factory sets action_s, either to a fixed word such as start, end,
 * show or click or to a caller value, and maps its parameters to keys ending in _s for text or _l
 * for numbers. Ids and result codes are turned into text with String.valueOf, so a reader of these
 * bundles must parse them back into numbers.
 */
package app.image4;

import android.os.Bundle;

import app.util4.MiuiUtils;

public class AnalyticsBundles {

    /**
     * Summary event for a whole run: it shares action_s end with the end factory but carries
     * counts instead of an id. errorCount is stored under file_count_l, and updated becomes 1 or 0
     * in can_updated_l.
     */
    public static Bundle finish(
            String action, int rc, long take, int apkCount, boolean updated, int errorCount) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        bundle.putString("type_s", action);
        bundle.putString("result_code_s", String.valueOf(rc));
        bundle.putLong("take_l", take);
        bundle.putInt("apk_count_l", apkCount);
        bundle.putInt("file_count_l", errorCount);
        bundle.putInt("can_updated_l", updated ? 1 : 0);
        return bundle;
    }

    //开始下载
    public static Bundle start(
            long id, String target, String type,
            String from, int versionCode,
            String pkgName, String refUrl) {
        // Parameters land on keys that differ from their names: target goes to type_s, type to
        // from_source_s and from to download_location_s. An id of 42 is stored as the string 42.
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "start");
        bundle.putString("type_s", target);
        bundle.putString("from_source_s", type);
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("ref_url_s", refUrl);
        bundle.putString("download_location_s", from);
        bundle.putString("version_code_s", String.valueOf(versionCode));
        bundle.putString("package_name_s", pkgName);
        return bundle;
    }

    //下载结束
    public static Bundle end(
            long id, String target, String type,
            String refUrl, int rc, String errorMsg) {
        // Matches start through the same id_s, type_s and from_source_s values; errorMsg is stored
        // as given under reason_s.
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        bundle.putString("type_s", target);
        bundle.putString("from_source_s", type);
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("ref_url_s", refUrl);
        bundle.putString("result_code_s", String.valueOf(rc));
        bundle.putString("reason_s", errorMsg);
        return bundle;
    }

    public static Bundle imageLoad(long startTs, String url, int statusCode) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(startTs));
        bundle.putString("action_s", "image_load");
        bundle.putString("result_code_s", String.valueOf(statusCode));
        bundle.putString("text_s", url);
        return bundle;
    }

    //显示
    public static Bundle show(long startTs, String position, String text) {
        // The start timestamp doubles as id_s, position goes to from_source_s and text to type_s.
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(startTs));
        bundle.putString("action_s", "show");
        bundle.putString("from_source_s", position);
        bundle.putString("type_s", text);
        return bundle;
    }

    public static Bundle click(long startTs, String oldVerCode, String newVerCode, String position, String text, int rc, String url, int installType, String pkgName, int verName) {
        // Argument order does not follow key order: oldVerCode fills from_source_s, position
        // type_s, newVerCode to_destination_s, text trigger_s and url text_s, while the int
        // verName is stored as version_code_s.
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(startTs));
        bundle.putString("action_s", "click");
        bundle.putString("from_source_s", oldVerCode);
        bundle.putString("type_s", position);
        bundle.putString("to_destination_s", newVerCode);
        bundle.putString("trigger_s", text);
        bundle.putString("result_code_s", String.valueOf(rc));
        bundle.putString("text_s", url);
        bundle.putString("version_code_s", String.valueOf(verName));
        bundle.putString("package_name_s", pkgName);
        bundle.putString("install_type_s", String.valueOf(installType));
        return bundle;
    }

    //事件对
    public static Bundle actionPair(String action1, String action2) {
        // The second value is written under package_name_s, not under a second action key.
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action1);
        bundle.putString("package_name_s", action2);
        return bundle;
    }

    public static Bundle appInfo(String oldVerCode, String newVerCode, String position, long text, int rc, String url) {
        // The first argument becomes action_s. The int rc is widened and written with putLong as
        // cur_version_code_l beside the long text as last_version_code_l, and rom_vc_s holds
        // whatever MiuiUtils.getMiuiVersion returns at call time.
        Bundle bundle = new Bundle();
        bundle.putString("action_s", oldVerCode);
        bundle.putString("default_apk_channel_s", newVerCode);
        bundle.putString("install_source_s", position);
        bundle.putLong("last_version_code_l", text);
        bundle.putLong("cur_version_code_l", rc);
        bundle.putString("package_name_s", url);
        bundle.putString("rom_vc_s", MiuiUtils.getMiuiVersion());
        return bundle;
    }

    //预加载
    public static Bundle imagePreload(long startTs, String url, int statusCode) {
        // Uses the same keys as imageLoad; only action_s differs, image_preload instead of
        // image_load.
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(startTs));
        bundle.putString("action_s", "image_preload");
        bundle.putString("result_code_s", String.valueOf(statusCode));
        bundle.putString("text_s", url);
        return bundle;
    }

}
