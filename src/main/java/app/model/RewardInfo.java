/*
 * Holds counts and dialog settings parsed from a JSON object: two counts at the top level, and an
 * optional dialog object with texts, button flags and a minimum button interval. The JSON
 * constructor fills the dialog fields through the setters. When the dialog object is absent, the
 * texts stay "", the flags false and the interval 0. The setters let callers change the flags and
 * texts afterwards.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class RewardInfo implements Serializable {

    /**
     * Button flags; when read from JSON, each is true only if the dialog holds the integer 1.
     */
    public boolean vipBtn;
    public boolean shareBtn;
    public boolean shareTimeLine;
    public boolean adBtn;
    public boolean continueBtn;
    public boolean adCloseReward;
    /**
     * Milliseconds when read from JSON, even though the JSON value is given in minutes.
     */
    public int btnMinInterval;
    /**
     * The texts start as "", so their getters return null only if a setter was handed null.
     */
    public String title = "";
    public String des = "";
    public String shareTitle = "";
    public String shareDes = "";
    /**
     * Both default to 0 and stay 0 when their keys are missing, since optInt returns 0 for them.
     */
    public int leftTimes;
    public int received;

    public RewardInfo() {
    }

    public final int getReceived() {
        return this.received;
    }

    public final boolean isShareTimeLine() {
        return this.shareTimeLine;
    }

    public final void setShareTimeLine(boolean shareTimeLine) {
        this.shareTimeLine = shareTimeLine;
    }

    public final void setAdBtn(boolean adBtn) {
        this.adBtn = adBtn;
    }

    public final String getShareDes() {
        return this.shareDes;
    }

    public final String getShareTitle() {
        return this.shareTitle;
    }

    public final boolean isContinueBtn() {
        return this.continueBtn;
    }

    public final void setVipBtn(boolean vipBtn) {
        this.vipBtn = vipBtn;
    }

    public final int getLeftTimes() {
        return this.leftTimes;
    }

    public final boolean isAdCloseReward() {
        return this.adCloseReward;
    }

    public final void setAdCloseReward(boolean adCloseReward){
        this.adCloseReward = adCloseReward;
    }

    public final boolean isAdBtn() {
        return this.adBtn;
    }

    public final boolean isShareBtn() {
        return this.shareBtn;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getBtnMinInterval() {
        return this.btnMinInterval;
    }

    public final void setContinueBtn(boolean continueBtn) {
        this.continueBtn = continueBtn;
    }

    public final String getDes() {
        return this.des;
    }

    public final void setShareDes(String str) {
        this.shareDes = str;
    }

    public final void setBtnMinInterval(int i) {
        this.btnMinInterval = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setDes(String str) {
        this.des = str;
    }

    public final void setShareTitle(String str) {
        this.shareTitle = str;
    }

    public final boolean isVipBtn(){
        return vipBtn;
    }

    public final void setShareBtn(boolean shareBtn){
        this.shareBtn = shareBtn;
    }


    public RewardInfo(JSONObject json) {
        leftTimes = json.optInt("left_times");
        received = json.optInt("received");
        // The counts above are read even when there is no dialog object.
        JSONObject dialog = json.optJSONObject("dialog");
        // Inside, e.g. btn_min_interval 5 becomes 5 * 60 * 1000 = 300000 ms; values above 35791
        // minutes overflow int.
        if (dialog != null) {
            String title = dialog.optString("title");
            setTitle(title);
            String des = dialog.optString("des");
            setDes(des);
            String shareTitle = dialog.optString("share_title");
            setShareTitle(shareTitle);
            String shareDes = dialog.optString("share_des");
            setShareDes(shareDes);
            // A flag is set only for exactly 1; 0, 2 or a missing key all leave it false.
            setVipBtn(dialog.optInt("vip_btn") == 1);
            setShareBtn(dialog.optInt("share_btn") == 1);
            setShareTimeLine(dialog.optInt("share_time_line") == 1);
            setAdBtn(dialog.optInt("ad_btn") == 1);
            setContinueBtn(dialog.optInt("continue_btn") == 1);
            setAdCloseReward(dialog.optInt("ad_close_reward") == 1);
            // minutes to milliseconds
            setBtnMinInterval(dialog.optInt("btn_min_interval") * 60 * 1000);
        }
    }

    @Override
    public String toString(){
        // Returns the empty string for every instance, so printing a RewardInfo shows no field
        // values.
        return "";
    }
}
