/*
 * Function object that forwards each position and history record, unchanged, to
 * DiscoverFragment.onItemClick.
 */
package com.ai.ui

import app.discover.ui.DiscoverFragment
import app.model.AiHistoryRecord

class HistoryItemClickRef4(private val receiver: DiscoverFragment) :
    (Int, AiHistoryRecord) -> Unit {
    override fun invoke(p1: Int, p2: AiHistoryRecord) {
        receiver.onItemClick(p1, p2)
    }
}
