/*
 * Holds a configuration read from one JSON object: four integer limits, a VIP display flag and
 * three lists of CopyDialog. The JSON constructor reads every key with opt lookups, so a missing
 * key leaves an int at 0, the flag false and a list null rather than empty. Each present array
 * gets a fresh ArrayList through its setter. That list is then filled through its getter, and
 * entries that are not JSON objects are skipped. All fields are public, so callers may also read
 * or replace them directly.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class AccountLoginAgent implements Serializable {


    /**
     * Null when the JSON had no create_btn array, empty when the array was present but held no
     * objects.
     */
    public final List<CopyDialog> getCreateBtn() {
        return this.createBtn;
    }

    public final void setCreateBtn(List<CopyDialog> createBtn) {
        this.createBtn = createBtn;
    }

    public String toString() {
        return "";
    }

    public final List<CopyDialog> getVipPageBack() {
        return this.vipPageBack;
    }

    public final void setVipPageBack(List<CopyDialog> vipPageBack) {
        this.vipPageBack = vipPageBack;
    }

    /**
     * True only when splash_2_vip held first_show_vip equal to 1.
     */
    public final boolean isFirstShowVip() {
        return this.firstShowVip;
    }

    public int mxFtFirstDay;

    public final int getMxFtFirstDay() {
        return this.mxFtFirstDay;
    }

    public int mxFtOther;

    public final int getMxFtOther() {
        return this.mxFtOther;
    }

    public int mxATms;

    public final int getMxATms() {
        return this.mxATms;
    }

    public int mxSTms;

    public final int getMxSTms() {
        return this.mxSTms;
    }

    public boolean firstShowVip;
    /**
     * 创作完成
     */
    public List<CopyDialog> createDonePage;

    public final List<CopyDialog> getCreateDonePage() {
        return this.createDonePage;
    }

    /**
     * 创作按钮
     */
    public List<CopyDialog> createBtn;
    /**
     * vip页面返回
     */
    public List<CopyDialog> vipPageBack;

    public final void setCreateDonePage(List<CopyDialog> createDonePage) {
        this.createDonePage = createDonePage;
    }

    public AccountLoginAgent() {
    }

    public AccountLoginAgent(@NotNull JSONObject jsObject) {
        this();


        // optInt gives 0 for a missing or non-numeric key, so an absent limit reads as 0.
        this.mxFtFirstDay = jsObject.optInt("mx_ft_first_day");
        this.mxFtOther = jsObject.optInt("mx_ft_other");
        this.mxATms = jsObject.optInt("mx_a_tms");
        this.mxSTms = jsObject.optInt("mx_s_tms");

        // When splash_2_vip is missing or not an object, firstShowVip keeps its default false.
        JSONObject splash2Vip = jsObject.optJSONObject("splash_2_vip");
        if (splash2Vip != null) {
            // Only the integer 1 counts as true; for example 0, 2 or a missing key all give false.
            firstShowVip = splash2Vip.optInt("first_show_vip") == 1;
        }
        JSONArray create_btn = jsObject.optJSONArray("create_btn");
        if (create_btn != null) {
            // The list is installed before the loop so the getter below returns it; a present but
            // empty array therefore yields an empty list, not null.
            setCreateBtn(new ArrayList<>());
            for (int i = 0, size = create_btn.length(); i < size; i++) {
                // optJSONObject returns null for non-object entries, so [{...}, "x", {...}]
                // produces two CopyDialogs.
                JSONObject item = create_btn.optJSONObject(i);
                if (item != null) {
                    List<CopyDialog> createBtn = getCreateBtn();
                    if (createBtn != null)
                        createBtn.add(new CopyDialog(item));
                }
            }
        }

        JSONArray create_donePage = jsObject.optJSONArray("create_done_page");
        if (create_donePage != null) {
            // Same pattern as create_btn: the list exists whenever the key held an array.
            setCreateDonePage(new ArrayList<>());
            for (int i = 0, size = create_donePage.length(); i < size; i++) {
                JSONObject item = create_donePage.optJSONObject(i);
                if (item != null) {
                    List<CopyDialog> getCreateDonePage = getCreateDonePage();
                    if (getCreateDonePage != null)
                        getCreateDonePage.add(new CopyDialog(item));
                }
            }
        }

        JSONArray vip_page_back = jsObject.optJSONArray("vip_page_back");
        if (vip_page_back != null) {
            // Same pattern again; an absent vip_page_back leaves the list null.
            setVipPageBack(new ArrayList<>());
            for (int i = 0, size = vip_page_back.length(); i < size; i++) {
                JSONObject item = vip_page_back.optJSONObject(i);
                if (item != null) {
                    List<CopyDialog> getVipPageBack = getVipPageBack();
                    if (getVipPageBack != null)
                        getVipPageBack.add(new CopyDialog(item));
                }
            }
        }
    }

}
