/*
 * Interface for writing key-value fields; AdManager stores them in JSON.
 */
package app.wallpaper.main.core.util;

import org.json.JSONException;

public interface AdPresenter {
    /**
     * 设置通用字段参数
     */
    void put(String key, Object value) throws JSONException;
}
