/*
 * Suspend callable that returns the result of PageResultFactory.create().
 */
package com.ai.ui

import com.ai.cache.net.PageResultFactory
import kotlinx.coroutines.CoroutineScope

class HistoryPageLoadCoroutine3 {
    suspend operator fun invoke(scope: CoroutineScope) = PageResultFactory.create()
}
