/*
 * Wraps DiscoverFragment.onItemClick as a function value and forwards each position and history
 * record to it unchanged.
 */
package com.ai.ui

import app.discover.ui.DiscoverFragment
import app.model.AiHistoryRecord

class HistoryItemClickRef2(private val receiver: DiscoverFragment) :
    (Int, AiHistoryRecord) -> Unit {
    override fun invoke(p1: Int, p2: AiHistoryRecord) {
        receiver.onItemClick(p1, p2)
    }
}
