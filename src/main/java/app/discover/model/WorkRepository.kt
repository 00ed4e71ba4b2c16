package app.discover.model

import android.app.Activity
import ad.config.core.VipManager
import app.base.common.net.ConfigRegistrarFive
import app.discover.ui.DiscoverFragment
import app.helper.ViewCapture
import app.model.AiHistoryRecord
import app.paint.api.AiPaintApi
import solveDex.CreatingActivity

// The signed-in user's AI works on the painting server, as the my page lists and opens them.
object WorkRepository {
    // Page 1 starts at the first work; each later page starts at the nextFrom the server handed back.
    fun fetchWorks(page: Long): ConfigRegistrarFive<AiHistoryRecord> =
        AiPaintApi.INSTANCE.getMyWallpapers(if (page == 1L) 0L else page, 30, VipManager.userToken())

    // A work still being made: the creating screen follows it and marks it done in the my page's list.
    fun openWork(activity: Activity, record: AiHistoryRecord, position: Int) {
        // The creating screen blurs the page it opens over, as the create pages hand it; without it, it closes at once.
        CreatingActivity.setBackgroundBitmap(ViewCapture.capture(activity.window?.decorView))
        CreatingActivity.startActivity(activity, record.playMode, record.yijianBean, record.creationId,
            keywords = record.yijianBean?.keyWord, works = DiscoverFragment.itemListShared, currentPosition = position)
    }
}
