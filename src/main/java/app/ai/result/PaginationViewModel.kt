/*
 * Loads a paged list of template groups on an IO coroutine, appends each page to the shared items
 * list and posts a copy to liveData. A full page gets a trailing EmptyPictureBean; an empty result
 * or a failure with no items gets two placeholder groups plus an error entry. The loading flag
 * blocks overlapping loads. refresh bumps a generation counter so that results from loads started
 * earlier are dropped.
 */
package app.ai.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.net.EncodeException
import app.lantazo.AiCreateSwitchConfig.AiCreateSwitch
import app.core.tagcache.ActivityAttachListener as PageLoader
import app.model.entity.EmptyPictureBean
import app.model.entity.ErrorFullEntity
import app.model.TemplateGroup
import app.model.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PaginationViewModel: ViewModel() {
    var loading: Boolean = false
    @Volatile
    private var generation: Int = 0
    val pageSize: Int = 99
    val liveData: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    val items: MutableList<Any> = mutableListOf()

    var createSwitch: AiCreateSwitch? = null

    fun refresh() {
        generation++
        loading = false
        items.clear()
        loadData()
    }

    fun setHasMore(hasMore: Boolean) {
    }

    // Skeleton rows shown above the empty or error entry
    private fun placeholderItems(): List<Any> = buildList {
        val temp = TemplateGroup().apply {
            // The flag is 0 when voice is 1 and 1 otherwise, including when createSwitch is null.
            isCount = if (createSwitch?.voice == 1) 0 else 1
            val wallpaper = Wallpaper("", false).also { w -> w.title = "..." }
            val wpList = buildList {
                repeat(4) { add(wallpaper) }
            }
            wallpapers = wpList
        }

        repeat(2) { add(temp) }
    }

    fun loadData() {
        if (loading) return
        loading = true
        val gen = generation
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val type: Int = createSwitch?.resource?.subId?.toInt() ?: 0
                // The offset is the number of items already held, so after one full page the next
                // request starts at 99.
                val page = PageLoader.INSTANCE.getWallpaperList(type, items.size.toLong(), pageSize, false)
                // A stale load quits before touching items, so it cannot mix old rows into the new
                // list.
                if (gen != generation) return@launch
                val newItems: List<TemplateGroup> = page?.items ?: mutableListOf()
                newItems.forEach { item ->
                    item.isCount = createSwitch?.resource?.comparison ?: 0
                }
                items.addAll(newItems)

                // Only a page of exactly pageSize counts as possibly having more, so a shorter
                // page ends paging.
                if (newItems.size == pageSize) {
                    setHasMore(true)
                    // The marker is added to the posted copy only, so items stays a plain list of
                    // groups.
                    liveData.postValue(ArrayList(items).apply {
                        add(EmptyPictureBean())
                    })
                } else {
                    setHasMore(false)
                    if (items.size == 0) {
                        liveData.postValue(ArrayList(items).apply {
                            addAll(placeholderItems())
                            add(ErrorFullEntity(R.drawable.ic_contact, R.string.title_empty))
                        })
                    } else {
                        liveData.postValue(ArrayList(items))
                    }
                }
            } catch (e: EncodeException) {
                if (gen != generation) return@launch
                setHasMore(true)
                if (items.size == 0) {
                    val entity = ErrorFullEntity().apply {
                        // Code -992 selects the notice image and text; any other code shows the
                        // network error pair.
                        if (-992 == e.code) {
                            errorImage = R.drawable.ic_notice
                            content = R.string.remove_succ
                        } else {
                            errorImage = R.drawable.ic_contact
                            content = R.string.title_net_err
                        }
                    }
                    liveData.postValue(ArrayList(items).apply {
                        addAll(placeholderItems())
                        add(entity)
                    })
                } else {
                    liveData.postValue(ArrayList(items))
                }
            } finally {
                // A stale load leaves loading alone, since refresh already reset it and a newer
                // load may own it.
                if (gen == generation) loading = false
            }
        }
    }
}
