/*
 * Tracks how many extra uses the user earned today by sharing or watching a rewarded ad, and
 * decides whether to show a reward dialog offering those actions. init fetches a Position quota
 * once on the IO dispatcher and caches it in the shared position field, which isLimitReached needs
 * set first. Daily counters live in preferences as "millis,count" strings: readCount resets them
 * to zero on a new day and addRecord increments them. showAd works out how many more uses are
 * needed, picks the reward list for the type and shows a CopyDialog for the first matching
 * RewardInfo with its buttons trimmed. Its share and ad listeners record the earned reward through
 * setShareFlag and setWatchAdFlag.
 */
package app.toast.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import app.core.data.prefs.PreferenceHelper
import wx.share.message.ShareParams
import wx.share.message.send.WxShareSender
import ad.config.ui.ActivityAttachListener
import ad.config.ui.Keys
import app.util.DialogUtils
import app.ads.callback.loader.AiHistoryFragment
import ad.config.core.VipManager
import app.paint.api.AiPaintApi
import app.model.Position
import app.model.RewardInfo
import app.core.ui.unlock.dialog.CopyDialog
import app.model.VipConfig
import app.cache8.AppContext
import app.image3.SdkConfigHelper
import AppConstants.UnitValue
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdPresenter {

    /**
     * Type codes passed to showAd; they choose which reward list from the VIP config is searched
     * and how the continue and VIP buttons are trimmed.
     */
    val TYPE_NONE = 0
    val TYPE_ONE = 1
    val TYPE_TWO = 2

    @JvmStatic
    val SHARE_URL = "https://sj.qq.com/appdetail/com.example.app"

    /**
     * Cached quota from the server; stays null until a fetch in init succeeds, and while it is
     * null isLimitReached reports false.
     */
    var position: Position? = null

    /**
     * Fetches the quota only once: after position is set, later calls return at once without
     * invoking callback. If the fetch throws, position stays null, callback still runs, and the
     * next call retries.
     */
    fun init(callback: (() -> Unit)? = null) {
        if (position != null) return
        // The network call runs on IO, while the assignment and the callback run back on the main
        // dispatcher.
        MainScope().launch(Dispatchers.Main) {
            try {
                position = withContext(Dispatchers.IO) {
                    AiPaintApi.INSTANCE.getFreeTimes(VipManager.userToken())
                }
            } catch (e: Exception) {
            }
            callback?.invoke()
        }
    }

    /**
     * The flags are plain booleans with no day reset, unlike the dated counters below.
     */
    fun hasShareTimesFlag(): Boolean {
        return PreferenceHelper.getInstance().getBoolean("key_share_times_flag")
    }

    fun hasAdTimesFlag(): Boolean {
        return PreferenceHelper.getInstance().getBoolean("key_ad_times_flag")
    }

    /**
     * Time of the most recent share or ad reward, written each time a flag is set to true.
     */
    val lastAddTime: Long
        get() = PreferenceHelper.getInstance().getLong("key_last_add_time")

    /**
     * Counts only today's shares; a record stamped on an earlier day reads as zero.
     */
    val shareCount: Int
        get() = readCount("key_count_share")

    val watchAdCount: Int
        get() = readCount("key_count_watch_ad")

    /**
     * Setting true also stamps the last-add time and bumps today's share counter; setting false
     * only clears the flag.
     */
    fun setShareFlag(value: Boolean) {
        PreferenceHelper.getInstance().putBoolean("key_share_times_flag", value)
        if (value) {
            PreferenceHelper.getInstance().putLong("key_last_add_time", System.currentTimeMillis())
            addRecord("key_count_share")
        }
    }

    fun setWatchAdFlag(value: Boolean) {
        PreferenceHelper.getInstance().putBoolean("key_ad_times_flag", value)
        if (value) {
            PreferenceHelper.getInstance().putLong("key_last_add_time", System.currentTimeMillis())
            addRecord("key_count_watch_ad")
        }
    }

    /**
     * True when the remaining quota covers the base limit plus every share and ad reward earned
     * today. Example: total 10, used 3 gives remaining 7; base 5 plus 1 share and 1 ad gives 7,
     * need 0, so true. With used 4, remaining 6 gives need 1, so false. A missing VIP config
     * counts as reached.
     */
    fun isLimitReached(): Boolean {
        if (position == null) return false
        val vipConfig = VipConfig.instance.config ?: return true
        val shareCount = this.shareCount
        val watchAdCount = this.watchAdCount
        val lastTime = AppContext.getLastTime()
        // A last time within 24 hours selects dailyLimitWithin, otherwise dailyLimit applies.
        val withinOneDay = (System.currentTimeMillis() - lastTime) <= 24 * 60 * 60 * 1000L
        var limit = if (withinOneDay) vipConfig.dailyLimitWithin else vipConfig.dailyLimit
        val remaining = (position?.total ?: 0) - (position?.used ?: 0)
        limit = shareCount + watchAdCount + limit
        // need is how many uses short the user is, and is zero once remaining reaches the limit.
        val need = if (remaining >= limit) 0 else limit - remaining
        return need == 0
    }

    /**
     * Returns zero for an empty value, a field count other than two, an unparsable count, or a
     * timestamp not on today's date. A value stamped today with count 3 returns 3; the same value
     * from yesterday returns 0.
     */
    fun readCount(key: String): Int {
        val value = PreferenceHelper.getInstance().getString(key)
        if (TextUtils.isEmpty(value)) return 0
        // Trailing empty fields are dropped, so "t,3," still splits into exactly two parts.
        val parts = value.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size != 2) return 0
        val time = parts[0].toLong()
        val count = if (DateUtils.INSTANCE.isSameDay(time, System.currentTimeMillis())) {
            try {
                parts[1].toInt()
            } catch (e: NumberFormatException) {
                0
            }
        } else 0
        return count
    }

    /**
     * Increments today's counter and always writes the current time with the new count. It
     * restarts from zero when nothing is stored, the format is off, or the stored time falls on
     * another day. For example, a value stamped today with count 2 becomes "now,3".
     */
    fun addRecord(key: String) {
        val currentMillis = System.currentTimeMillis()
        val value = PreferenceHelper.getInstance().getString(key, null)
        var count = 0
        if (!TextUtils.isEmpty(value)) {
            val parts = value.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 2) {
                // An unparsable time becomes 0, which is never today's date, so the count restarts
                // at one.
                val time = try {
                    parts[0].toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                if (DateUtils.INSTANCE.isSameDay(currentMillis, time)) {
                    count = parts[1].toInt()
                }
            }
        }
        PreferenceHelper.getInstance().putString(key, "$currentMillis,${count + 1}")
    }

    /**
     * Returns true once a dialog is shown. Returns false when there is no VIP config, or when no
     * entry survives the button trimming and the fallback below does not apply.
     */
    fun showAd(
        context: Context, adCode: String, item: Position, type: Int = TYPE_NONE,
        onDismiss: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onWatch: (() -> Unit)? = null,
        onShare: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Boolean {
        val vipConfig = VipConfig.instance.config
        if (vipConfig != null) {
            val shareCount = this.shareCount
            val watchCount = this.watchAdCount
            val lastTime = AppContext.getLastTime()
            val within = (System.currentTimeMillis() - lastTime) <= 24 * 60 * 60 * 1000L
            var limit = if (within) vipConfig.getDailyLimitWithin() else vipConfig.getDailyLimit()
            val remaining = item.total - item.used
            hasAdTimesFlag()
            hasShareTimesFlag()
            // Unlike isLimitReached, this limit is capped at item.total. Example: base 8 plus 3
            // earned gives 11, capped to a total of 10.
            limit = min(shareCount + watchCount + limit, item.total)
            // Once the user has shared or watched today, only entries with received == 1 match;
            // before that, only entries with received == 0.
            val hasAny = shareCount > 0 || watchCount > 0
            val need = if (remaining >= limit) 0 else limit - remaining
            var config: List<RewardInfo>? = null
            when (type) {
                TYPE_NONE -> config = vipConfig.getNoneRewards()
                TYPE_ONE -> config = vipConfig.getOneRewards()
                TYPE_TWO -> config = vipConfig.getTwoRewards()
            }
            if (config != null) {
                val adVipLimit = vipConfig.getWatchLimit() > watchCount
                val shareVipLimit = vipConfig.getShareLimit() > shareCount
                // Only the first entry that matches and keeps at least one button is shown, since
                // the loop returns right after showing it.
                for (info in config) {
                    if (matchesType(info, need, hasAny)) {
                        // While nothing has been used yet, the share, continue and ad buttons are
                        // all hidden, so only the VIP button can remain.
                        if (item.used == 0) {
                            info.setShareBtn(false)
                            info.setContinueBtn(false)
                            info.setAdBtn(false)
                        }
                        if (info.isShareBtn() && !adVipLimit) info.setShareBtn(false)
                        if (info.isAdBtn() && !shareVipLimit) info.setAdBtn(false)
                        // Type two offers only share or ad, so an entry left with neither is
                        // skipped.
                        if (type == TYPE_TWO) {
                            info.setVipBtn(false)
                            info.setContinueBtn(false)
                            if (!info.isShareBtn() && !info.isAdBtn()) continue
                        } else if (type == TYPE_NONE) {
                            if (need == 0) info.setContinueBtn(false)
                        } else if (type == TYPE_ONE) {
                            info.setContinueBtn(false)
                        }
                        // 任一开关未开启时不允许分享
                        if (!AiHistoryFragment.isEnabled() || !SdkConfigHelper.isEnabled()) {
                            info.setShareBtn(false)
                        }
                        // An entry left with no share, ad or VIP button is skipped, and the next
                        // matching entry is tried.
                        if (!info.isShareBtn() && !info.isAdBtn() && !info.isVipBtn()) continue
                        // The listeners reach the dialog through this one-slot array so they can
                        // dismiss it after a reward.
                        val dialogRef = arrayOfNulls<CopyDialog>(1)
                        val dialog = CopyDialog(context, adCode)
                        dialogRef[0] = dialog
                        dialog.setRewardInfo(info)
                        dialog.setVipClickListener { onCancel?.invoke(); UnitValue.INSTANCE }
                        dialog.setDismissListener { onDismiss?.invoke(); UnitValue.INSTANCE }
                        dialog.setShareListener {
                            // The thumbnail comes from a drawable resource only when it is a
                            // BitmapDrawable; otherwise a null bitmap is passed.
                            var bitmap: Bitmap? = null
                            val drawable = AppContext.getContext().resources.getDrawable(2131231683)
                            if (drawable is BitmapDrawable) {
                                bitmap = drawable.bitmap
                            }
                            var title = info.getShareTitle()
                            var desc = info.getShareDes()
                            // An empty title or description in the reward entry falls back to a
                            // string resource.
                            if (title.isNullOrEmpty()) {
                                title = AppContext.getContext().resources.getString(com.qq.e.R.string.app_name)
                            }
                            if (desc.isNullOrEmpty()) {
                                desc = AppContext.getContext().resources.getString(2131887035)
                            }
                            val params = ShareParams.createWebPage(info.isShareTimeLine, SHARE_URL, bitmap, title!!, desc!!)
                            // The lambda passed to sendWithFallback shows a toast. Only when
                            // sendWithFallback returns true are the flag, the counter, the
                            // dismissal and onShare done.
                            if (WxShareSender.COMPANION.sender
                                    .sendWithFallback(context, params) {
                                        ToastMessenger.show(
                                            context,
                                            String.format(
                                                context.getString(2131887045),
                                                context.getString(2131887214)
                                            )
                                        )
                                    }) {
                                //如果分享失败，则不会设置分享标记
                                setShareFlag(true)
                                dialogRef[0]?.dismiss()
                                onShare?.invoke()
                            }
                            UnitValue.INSTANCE
                        }
                        dialog.setAdListener {
                            // ref records whether the ad reward counts. The second callback sets
                            // it unless isAdCloseReward is set. The third callback sets it when
                            // isAdCloseReward is set, then records the watch and calls onWatch if
                            // ref is set.
                            val ref = BooleanArray(1)
                            // The two keys the request names; the SDK tag and time limit are the
                            // loader's defaults (mask 12), as the unlock dialog's preload passes them.
                            ActivityAttachListener.loadAd(
                                ActivityAttachListener.INSTANCE,
                                Keys.INSTANCE.gmId,
                                Keys.INSTANCE.amId,
                                null,
                                null,
                                { dialogRef[0]?.dismiss() },
                                { if (!info.isAdCloseReward) ref[0] = true },
                                {
                                    if (info.isAdCloseReward) ref[0] = true
                                    if (ref[0]) {
                                        setWatchAdFlag(true)
                                        onWatch?.invoke()
                                    }
                                },
                                { ToastMessenger.show(context, 2131886109) },
                                12,
                                null
                            )
                            UnitValue.INSTANCE
                        }
                        dialog.setContinueListener { onFinish?.invoke(); UnitValue.INSTANCE }
                        DialogUtils.show(dialog)
                        return true
                    }
                }
            }
            // Fallback when no entry was shown: with type none and zero uses needed, a dialog with
            // only the VIP button appears.
            if (need == 0 && type == TYPE_NONE) {
                val dialog = CopyDialog(context, adCode)
                val info = RewardInfo()
                info.setVipBtn(true)
                dialog.setRewardInfo(info)
                dialog.setVipClickListener { onCancel?.invoke(); UnitValue.INSTANCE }
                dialog.setContinueListener { onFinish?.invoke(); UnitValue.INSTANCE }
                DialogUtils.show(dialog)
                return true
            }
        }
        return false
    }

    /**
     * Matches when leftTimes equals need and received equals 1 if hasAny, else 0. Example: need 2
     * with hasAny false matches leftTimes 2 with received 0.
     */
    fun matchesType(info: RewardInfo, need: Int, hasAny: Boolean): Boolean {
        return info.leftTimes == need && if (hasAny) info.received == 1 else info.received == 0
    }
}
