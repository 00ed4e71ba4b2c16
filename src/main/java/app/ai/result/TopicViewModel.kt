/*
 * Pages template groups for the category held in BlockCache into groupsLiveData, and keeps a set
 * of subscribed ids stored as JSON in preferences. loadItems fetches pages of 99 on the IO
 * dispatcher, using the number of items already loaded as the offset, and appends each page to
 * items. When nothing has loaded, failures and empty results go to errorLiveData. reload cancels
 * any running fetch, resets the paging state and starts again. toggleSubscribe changes the set,
 * saves it and posts a change event on EventBus.
 */
package app.ai.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.net.EncodeException
import app.model.TemplateGroup
import app.model.Wallpaper
import app.model.entity.ErrorEntity
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solveDex.LanroTraSettingsActivity
import app.core.event.WallpaperConfigChangeEvent
import app.lantazo.BlockCache
import app.core.tagcache.ActivityAttachListener
import app.common.core.util.GsonProvider
import app.core.data.prefs.PreferenceHelper

class TopicViewModel: ViewModel() {

    val groupsLiveData = MutableLiveData<List<TemplateGroup>>()
    val errorLiveData = MutableLiveData<ErrorEntity>()

    var isLoading = false
    private var loadJob: Job? = null
    val items = mutableListOf<TemplateGroup>()

    var hasMore = true

    var categoryId: Int? = null

    var subscribedIds = mutableSetOf<String>()

    val groups = mutableListOf<TemplateGroup>()

    init {
        loadSubscribed()
    }

    /**
     * Ids are kept as their decimal strings, so the Long is converted before the lookup.
     */
    fun isSubscribed(id: Long?): Boolean {
        return subscribedIds.contains(id?.toString())
    }

    /**
     * Adding an id notifies listeners that one was added. Removing the last id notifies them that
     * the set is empty. Both paths then save the set and post the event.
     */
    fun toggleSubscribe(id: Long) {
        if (!isSubscribed(id)) {
            subscribedIds.add(id.toString())
            LanroTraSettingsActivity.wallpaperEvents.notifyAdded()
        } else if (subscribedIds.contains(id.toString())) {
            subscribedIds.remove(id.toString())
            if (subscribedIds.size == 0) {
                LanroTraSettingsActivity.wallpaperEvents.notifyEmpty()
            }
        }

        saveSubscribed()
        val event = WallpaperConfigChangeEvent(null, true, false);
        EventBus.getDefault().post(event)
    }

    /**
     * Clearing items resets the paging offset to zero. Resetting hasMore lets the guard in
     * loadItems pass again. The kept set is read again, as a topic's page may have changed it.
     */
    fun reload(byUser: Boolean) {
        // Cancel before clearing so an old job cannot append a stale page. isLoading is reset here
        // because the cancelled job's finally block skips that reset once it is no longer active.
        loadJob?.cancel()
        isLoading = false
        hasMore = true
        items.clear()
        loadSubscribed()
        loadItems(byUser)
    }

    fun loadGroups() {
        // 模拟一个加载状态
        if (groups.size == 0) {
            val group = TemplateGroup()
            val wallpaper = Wallpaper("", false).apply {
                title = "..."
            }
            group.wallpapers = ArrayList<Wallpaper>().apply {
                add(wallpaper)
                add(wallpaper)
                add(wallpaper)
                add(wallpaper)
            }
            groups.add(group)
            groups.add(group)
        }
        groupsLiveData.postValue(groups)
    }

    fun loadItems(byUser: Boolean = false) {

        // Throws before the loading guard if the cache holds no category.
        categoryId = BlockCache.instance().value?.id
        categoryId ?: throw NullPointerException("CategoryId is not init")

        if (isLoading || !hasMore) {
            return
        }
        isLoading = true

        loadJob = viewModelScope.launch {
            categoryId?.let { repo ->

                try {

                    // After two full pages, items.size is 198, so the next request starts at
                    // offset 198.
                    val offset = items.size.toLong()
                    val result = withContext(Dispatchers.IO) { ActivityAttachListener.INSTANCE.getWallpaperList(repo, offset, 99 , byUser) }

                    items.addAll(result?.items ?: ArrayList())

                    // Only a page of exactly 99 keeps paging going. A shorter page, such as 40, or
                    // a null result ends it.
                    if (result?.items?.size == 99) {
                        hasMore = true
                        // toList posts a copy, so a later addAll does not change a list that
                        // observers already hold.
                        groupsLiveData.postValue(items.toList())
                    } else {
                        hasMore = false
                        if (items.size == 0) {
                            val entity = ErrorEntity(R.drawable.bg_net_error, R.string.no_data, null)
                            errorLiveData.postValue(entity)
                        } else {
                            groupsLiveData.postValue(items.toList())
                        }
                    }
                } catch (e: EncodeException) {
                    e.printStackTrace()
                    // 如果没有更多的数据则显示无网络
                    hasMore = true

                    if (items.size == 0) {
                        val entity = ErrorEntity()
                        // Code -992 selects the no-wifi icon and message. Any other code selects
                        // the API error pair.
                        if (-992 == e.code) {
                            entity.resIcon = R.drawable.bg_no_wifi
                            entity.resMessage = R.string.error_no_wifi
                        } else {
                            entity.resIcon = R.drawable.bg_net_error
                            entity.resMessage = R.string.error_api
                        }
                        errorLiveData.postValue(entity)
                    } else {
                        groupsLiveData.postValue(items.toList())
                    }
                } finally {
                    // A cancelled job is no longer active, so it leaves isLoading to reload.
                    if (isActive) isLoading = false;
                }
            }
        }

    }

    fun loadSubscribed() {
        val subscribed = PreferenceHelper.instance().getString("subscribeKey")
        if (null == subscribed || subscribed.isEmpty()) {
           subscribedIds.clear()
        } else {
            // The parsed set replaces the old reference instead of filling it.
            subscribedIds = GsonProvider.gson.fromJson(subscribed, Set::class.java) as MutableSet<String>
        }
    }

    fun saveSubscribed() {
        // Written under the same key that loadSubscribed reads.
        val subscribed = GsonProvider.gson.toJson(subscribedIds)
        PreferenceHelper.instance().putString("subscribeKey", subscribed)
    }

}
