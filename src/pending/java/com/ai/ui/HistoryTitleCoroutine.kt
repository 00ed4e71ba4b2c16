/*
 * Suspend callable that calls AiPaintApi.INSTANCE.getMyWallpapers with the fragment's fragmentOf()
 * result, 30 and the ContextHolder title.
 */
package com.ai.ui

import app.paint.api.AiPaintApi
import ui.loading.ContextHolder
import kotlinx.coroutines.CoroutineScope

class HistoryTitleCoroutine(private val fragment: DiscoverFragment) {
    suspend operator fun invoke(scope: CoroutineScope) =
        AiPaintApi.INSTANCE.getMyWallpapers(fragment.fragmentOf(), 30, ContextHolder.title() ?: "")
}
