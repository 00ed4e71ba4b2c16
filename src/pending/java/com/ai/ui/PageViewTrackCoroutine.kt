/*
 * Launches CreatingActivity from a history record inside a coroutine. Each call first gives
 * setDecorView the decor view returned by AdRegistry.attach, then launches with the record's
 * fields and the position.
 */
package com.ai.ui

import androidx.fragment.app.FragmentActivity
import com.ai.ads.AdRegistry
import com.ai.data.AdPresenter
import app.model.AiHistoryRecord
import kotlinx.coroutines.CoroutineScope
import solveDex.CreatingActivity

class PageViewTrackCoroutine(
    private val activity: FragmentActivity,
    private val record: AiHistoryRecord,
    private val position: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing window passes null to attach.
        CreatingActivity.setDecorView(AdRegistry.attach(activity.window?.decorView))
        val presenter = AdPresenter().apply { setPage("MyPage") }
        // The VIP flag is read at launch time, and style is always null.
        CreatingActivity.launch(
            launcher = activity,
            kind = record.kind,
            params = record.filter,
            prompt = record.text,
            promptId = record.keyword?.value(),
            style = null,
            ad = presenter,
            vip = DiscoverFragment.vip.isVip(),
            anchor = position
        )
    }
}
