/*
 * Holds one page of a paged backend result: the items, the total count, an end flag and a cursor
 * for the next request. parse fills it from a caller-supplied item list plus the page JSON object,
 * and the getters read it back.
 */
package app.base.common.net;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 对接后端分页接口的统一 Bean
 */
public final class ConfigRegistrarFive<T> {
    public int total;     // 总条数
    public boolean isEnd; // 是否结束
    public List<? extends T> items = new ArrayList<>();   // 数组
    public long nextFrom;

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final long getNextFrom() {
        return this.nextFrom;
    }

    public final void setFlag(int i) {
    }

    public final boolean isEnd() {
        return this.isEnd;
    }

    public final void setEnd(boolean end) {
        this.isEnd = end;
    }

    public final List<T> getItems() {
        return (List<T>) this.items;
    }

    public final void setItems(final List<? extends T> data) {
        this.items = data;
    }

    public final void parse(final List<? extends T> results, final JSONObject page) {
        this.items = results;
        this.total = page.optInt("total");
        // The page counts as the last one only when "isEnd" is exactly 1; a missing key reads as
        // 0, so isEnd becomes false.
        this.isEnd = page.optInt("isEnd") == 1;
        // Becomes 0 when the key is absent.
        this.nextFrom = page.optLong("nextFrom");
        page.optLong("endTime");
        page.optLong("version");
    }
}
