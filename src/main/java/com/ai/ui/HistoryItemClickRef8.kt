/*
 * Forwards each call's position and history record, unchanged, to the held fragment's onItemClick.
 */
package com.ai.ui

import app.discover.ui.DiscoverFragment
import app.model.AiHistoryRecord

class HistoryItemClickRef8(private val receiver: DiscoverFragment) :
    (Int, AiHistoryRecord) -> Unit {
    override fun invoke(p1: Int, p2: AiHistoryRecord) {
        receiver.onItemClick(p1, p2)
    }
}
