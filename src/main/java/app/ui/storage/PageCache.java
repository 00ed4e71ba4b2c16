package app.ui.storage;

import android.content.Context;

import app.prefs.PrefsUtil;

/**
 * When each trial goods' one-hour countdown started, kept per goods id (0 when never started).
 */
public final class PageCache {

    public static final PageCache instance = new PageCache();

    public long getTrialStart(Context context, String goodsId) {
        return PrefsUtil.getLong("vip_trial", context, goodsId, 0L);
    }

    public void setTrialStart(Context context, String goodsId, long time) {
        PrefsUtil.putLong("vip_trial", context, goodsId, time);
    }
}
