/*
 * Shows a two-column staggered grid of wallpapers for one category id, loaded page by page with a
 * cursor. onViewCreated reads the arguments and wires the views. It then fills the grid with
 * placeholders and requests the first page. loadData fetches on the IO dispatcher, and
 * handleResult, back on the main thread, merges deduplicated items into the adapter and advances
 * the cursor. Swipe-to-refresh, tapping the count text and the adapter's load-more callback all go
 * through loadData, with cursor 0 meaning start over. When scrolling stops, newly seen wallpapers
 * are reported once per id, and a sticky EventBus message redraws the list.
 */
package app.discover.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ai.view.ExpandStaggeredManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import solveDex.WorkPagerActivity
import app.host.context.Analytics
import app.base.common.net.ConfigRegistrarFive as PageResult
import app.model.Wallpaper
import app.model.entity.UpdatePreviewModelMsg
import app.wallpaper.preview.AdHolder as PreviewAdapter
import app.ui.base.BaseFragment
import app.ui.base.LoadState
import app.core.tagcache.ActivityAttachListener
import app.ui.image2.ClickUtil

class DiscoverFragment2 : BaseFragment() {
    /**
     * Category id from the arguments, or -1 when absent; it is passed unchanged to the fetch and
     * to the preview screen.
     */
    private var extraId = -1
    private var title: String? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var countText: TextView? = null
    private var adapter: PreviewAdapter? = null
    private var pageResult: PageResult<Wallpaper>? = null
    /**
     * Reused buffer for the per-span positions StaggeredGridLayoutManager returns, sized to the
     * layout's span count of 2.
     */
    private val positions = IntArray(2)
    private val items = mutableListOf<Wallpaper>()
    /**
     * Cursor of the next page; 0 means the next non-empty result replaces the list instead of
     * appending to it.
     */
    private var cursor: Long = 0
    private var pageSize = 5
    /**
     * Ids already in items, used to drop duplicates when pages overlap.
     */
    private val itemIds = mutableListOf<String>()
    /**
     * Ids already reported as shown; never cleared, so each id is reported at most once per
     * fragment instance, even across refreshes.
     */
    private val shownIds = HashSet<String>()

    /**
     * 布局 ID
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        inflateView(R.layout.fragment_discover2)
    }

    /**
     * 视图绑定与事件初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        extraId = arguments?.getInt("extra_id", -1) ?: -1
        title = arguments?.getString("extra_title")
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime; as a sticky subscriber it receives an earlier sticky message right
        // away.
        EventBus.getDefault().register(this)
        recyclerView = view.findViewById(R.id.recyclerView)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        emptyView = view.findViewById(R.id.emptyView)
        countText = view.findViewById(R.id.countText)
        if (countText != null) {
            val spannable = SpannableStringBuilder(countText!!.text.toString())
            // Colors the characters at index 2 and 3 of the layout's text; the text must be at
            // least four characters long or setSpan throws.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(countText!!.context, R.color.color_00acfd)),
                2,
                4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            countText!!.text = spannable
        }
        countText?.let { textView ->
            ClickUtil.click(textView) {
                // Resetting cursor first makes handleResult clear the old items; isRefresh true
                // means an empty first page shows the empty view.
                cursor = 0
                loadData(true, true, 0)
            }
        }
        initAdapter()
        setupRecyclerView()
        // Placeholders go only into the adapter, not into items, so clicks and visibility reports
        // ignore them until real data arrives.
        showPlaceholders()
        loadData(true, cursorParam = 0L)
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@DiscoverFragment2.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisible()
                    }
                }
            })
        }
        swipeRefresh?.setOnRefreshListener { refresh() }
    }

    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean = false, showLoading: Boolean = false, cursorParam: Long) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The result is stored in the field on the IO thread and read back after
                    // withContext returns to the main thread.
                    pageResult = ActivityAttachListener.INSTANCE.getWallpapers(cursorParam, pageSize, extraId, showLoading)
                }
                handleResult(isRefresh, pageResult)
            } catch (e: Exception) {
                showError(isRefresh)
            }
        }
    }

    /**
     * 处理结果
     */
    private fun handleResult(isRefresh: Boolean, result: PageResult<Wallpaper>?) {
        swipeRefresh?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        swipeRefresh?.isRefreshing = false
        // A null result leaves the list unchanged; only the view resets above take effect.
        if ((adapter != null && result != null)) {
            if (result.items.isNullOrEmpty()) {
                // An empty page after data has been loaded (cursor nonzero) changes nothing; only
                // an empty first page updates the UI.
                if (cursor == 0L) {
                    if (isRefresh) {
                        showEmptyView()
                    } else {
                        adapter?.setHasMore(true)
                        adapter?.setState(LoadState.NO_DATA)
                    }
                }
                return
            }
            // Clearing happens before cursor is advanced below, so only the first page of a reload
            // replaces the list.
            if (cursor == 0L) {
                items.clear()
                itemIds.clear()
            }
            // On the last page cursor keeps its value and load-more is switched off.
            if (result.isEnd) {
                adapter?.setHasMore(false)
                adapter?.setState(LoadState.NO_DATA)
            } else {
                cursor = result.nextFrom
                adapter?.setState(LoadState.COMPLETE)
            }
            // Example: items hold a and b and the page brings b and c; only c is added, giving a,
            // b, c.
            result.items.forEach { if (!itemIds.contains(it.id)) {
                itemIds.add(it.id)
                items.add(it)
            } }
            // The whole accumulated list is handed over each time, not just the new page.
            adapter?.setItems(items)
        }
    }

    /**
     * 显示错误
     * @param isRefresh 是否是刷新
     */
    private fun showError(isRefresh: Boolean) {
        swipeRefresh?.isRefreshing = false
        // Only a refresh-type load shows the empty view on error; a failed load-more just stops
        // the spinner.
        if (isRefresh) {
            emptyView?.visibility = View.VISIBLE
            swipeRefresh?.visibility = View.GONE
        }
    }

    /**
     * 显示占位符
     */
    private fun showPlaceholders() {
        val placeholders = mutableListOf<Wallpaper>()
        // Twenty items with id "-1" fill the grid while the first page loads.
        repeat(20) {
            val wallpaper = Wallpaper("-1", false)
            placeholders.add(wallpaper)
        }
        adapter?.setItems(placeholders)
    }

    /**
     * 显示空视图
     */
    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
        swipeRefresh?.visibility = View.GONE
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // Swipe refresh passes isRefresh false, so an empty first page shows the adapter's no-data
        // state instead of the empty view.
        cursor = 0
        loadData(isRefresh = false, showLoading = true, cursorParam = 0L)
    }

    /**
     * 初始化 Adapter
     */
    private fun initAdapter() {
        adapter = PreviewAdapter()
        adapter?.apply {
            setHasStableIds(true)
            setLoadMoreListener {
                // Reads cursor when the callback fires, so loading continues from the last
                // nextFrom received.
                loadData(isRefresh = false, showLoading = false, cursor)
            }
            setOnItemClickListener { view, position ->
                if (position in items.indices) {
                    Analytics.trackPictureClick(
                        "PictureClick",
                        image = items[position].id,
                        page = title,
                        tab = "DiscoverPage"
                    )
                    // Passes the current cursor and the full list so the pager can continue paging
                    // from the same point.
                    WorkPagerActivity.start(view.context, cursor, position, extraId, title, items)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true)
    fun updateList(event: UpdatePreviewModelMsg) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * 上报可见图片埋点
     */
    private fun reportVisible() {
        val layoutManager = recyclerView?.layoutManager as? StaggeredGridLayoutManager ?: return
        // firstVisible is read from this buffer before the next call overwrites it.
        val positions = layoutManager.findFirstVisibleItemPositions(positions)
        val firstVisible = positions[0]
        // The visible range runs from span 0's first position to span 1's last position.
        val lastVisible = layoutManager.findLastVisibleItemPositions(positions)[1]
        
        // Skips when nothing is visible, when the range is inverted, or when the grid still shows
        // placeholders beyond items.
        if (firstVisible < 0 || firstVisible > lastVisible || lastVisible >= this@DiscoverFragment2.items.size) {
            return
        }
        
        for (i in firstVisible..lastVisible) {
            val wallpaper = this@DiscoverFragment2.items[i]
            if (shownIds.contains(wallpaper.id)) continue
            Analytics.trackPictureShow(
                "PictureShow",
                image = wallpaper.id,
                page = title,
                expectedTab = "DiscoverPage",
                expectedModel = wallpaper.type,
                expectedChannel = wallpaper.tag
            )
            shownIds.add(wallpaper.id)
        }
    }

    companion object {
        /**
         * Stores the arguments under the same keys onViewCreated reads back.
         */
        fun newInstance(id: Int, title: String?): Fragment {
            val fragment = DiscoverFragment2()
            val bundle = Bundle().apply {
                putInt("extra_id", id)
                putString("extra_title", title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
