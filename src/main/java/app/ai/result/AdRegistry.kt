/*
 * A ViewModel that flattens the emoji groups from EmojiManager into one image list, one page bean
 * per group and one category bean per title, and hands pages and random picks to observers through
 * LiveData. loadCategories has to finish before pickRandomImages or matchImages see any items.
 * imageItems is locked whenever it is read or filled off the main thread, while blockCaches and
 * categoryBeans are filled on the IO thread without a lock.
 */
package app.ai.result

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.model.ImageItem
import app.model.entity.EmojiCategoryBean
import app.model.entity.EmojiViewPager2Bean
import app.segmenter.EmojiSegmenter
import app.catalog.items.EmojiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Random

class AdRegistry : ViewModel() {
    // 输出图片列表
    val blockCacheLiveData = MutableLiveData<List<EmojiViewPager2Bean>>()
    val imageItemsLiveData = MutableLiveData<List<ImageItem>>()

    val imageItems = mutableListOf<ImageItem>() // 表情包
    private val blockCaches = mutableListOf<EmojiViewPager2Bean>() // 缓存
    private val themeHelper = EmojiManager.getInstance()
    val categoryBeans = mutableListOf<EmojiCategoryBean>() // 分类
    private var loadJob: Job? = null

    fun pickRandomImages(count: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The copy is taken under the lock, so removing picks from it never touches the shared
            // list.
            val copy = synchronized(imageItems) { ArrayList(imageItems) } // 复制一份（不改外面）
            val out = ArrayList<ImageItem>()
            val rng = Random()
            // When count is at least the list size, the whole list comes back in its stored order:
            // asking for 5 of 3 items posts all 3.
            if (count >= copy.size) {
                imageItemsLiveData.postValue(copy)
                return@launch
            }
            // Picks are drawn without replacement, so there are no duplicates: with 10 items and
            // count 3, the indices come from 10, then 9, then 8 items.
            while (out.size < count) {
                val idx = rng.nextInt(copy.size)
                out.add(copy.removeAt(idx))
            }
            imageItemsLiveData.postValue(out)
        }
    }

    fun loadCategories(context: Context) {
        // A load still running posts the pages itself when it ends.
        if (loadJob?.isActive == true) return
        // A non-empty image list means an earlier load finished, so the cached pages are posted
        // again.
        if (imageItems.size == 0) {
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                synchronized(imageItems) { imageItems.clear() }
                blockCaches.clear()
                categoryBeans.clear()
                val groups = themeHelper.groups
                val categoryTitles = context.resources.getStringArray(R.array.category_titles).toList()
                // Titles pair with groups by position, and a mismatch throws before anything is
                // posted.
                if (groups.size != categoryTitles.size)
                    throw IllegalArgumentException("两种分类未对应")
                // 分类起始位置：按页缓存的下标
                var index = 0
                for (i in groups.indices) {
                    val group = groups[i]
                    synchronized(imageItems) { imageItems.addAll(group.items) }
                    blockCaches.add(EmojiViewPager2Bean(group.items))
                    categoryBeans.add(
                        EmojiCategoryBean(
                            false,
                            categoryTitles[i],
                            index,
                            blockCaches.size - 1
                        )
                    )
                    // Each group adds exactly one page, so its start and end page are the same
                    // number, and the new size is where the next group starts; the third group
                    // gets 2 and 2.
                    index = blockCaches.size
                }
                blockCacheLiveData.postValue(blockCaches)
            }
        } else {
            blockCacheLiveData.postValue(blockCaches)
        }
    }

    fun matchImages(displayText: String): List<ImageItem> {
        val hits = mutableListOf<ImageItem>()
        val segments = EmojiSegmenter.INSTANCE.segment(displayText)
        for (segment in segments) {
            val stickerText = displayText.subSequence(segment.startIndex, segment.startIndex + segment.length)
            for (item in synchronized(imageItems) { imageItems.toList() }) {
                // An item matched by several segments is added once for each of them.
                if (stickerText.contains(item.subtitle)) hits.add(item)
            }
        }
        return hits
    }
}
