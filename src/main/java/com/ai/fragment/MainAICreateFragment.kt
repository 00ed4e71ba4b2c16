/*
 * Shows a two-column staggered grid of cached header entries followed by banners fetched off the
 * main thread, reloading on pull-to-refresh or a tap on the title. onViewCreated fills items with
 * headers from the cached config, creates the adapter, appends ten placeholder banners, then
 * starts loadData. updateItems rebuilds items as headers plus banners, or headers plus one empty
 * marker, and switches between a non-scrolling and an expanding layout manager to match. When
 * scrolling stops, newly visible banners and cards are logged once each and the adapter is given
 * the visible range; while scrolling that range is reset to -1, -1.
 */
package com.ai.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lantazo.HomeConfig
import app.ui.base.BaseFragment
import app.analytics.events.EventTracker
import app.model.Banner2
import app.model.Entrance
import app.model.FeatureCard
import app.preview.MultiTypeAdapter
import app.core.tagcache.ActivityAttachListener
import app.core.util.navigation.DeepLinkNavigation
import app.ui.image2.ClickUtil.onClick
import com.ai.view.ExpandStaggeredManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainAICreateFragment : BaseFragment() {
    var recyclerView: RecyclerView? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var loadingView: View? = null
    var emptyView: View? = null
    var adapter: MultiTypeAdapter? = null
    var title: String? = null
    var titleView: TextView? = null
    /**
     * Backing list for the adapter; each update clears it and puts headers first.
     */
    val items = mutableListOf<Any>()
    /**
     * Filled from the cached config in loadCachedData and kept at the top of every rebuilt list.
     */
    val headers = mutableListOf<Any>()

    // Layout manager used for the empty state, with vertical scrolling disabled
    private val noScrollLayoutManager =
        object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            override fun canScrollVertically(): Boolean = false
        }
    /**
     * Used whenever there is content; the grid starts with it in setupRecycler.
     */
    private val expandLayoutManager = ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Reused output array for span positions in reportExposure, sized to the two spans.
     */
    private val positions = IntArray(2)
    private var banners: ArrayList<Banner2>? = null
    /**
     * Ids already reported, so each banner or card is logged at most once per fragment instance.
     */
    private val shownIds = hashSetOf<String>()

    companion object {
        // The title is stored under "extra_title" and read back in onViewCreated.
        fun newInstance(title: String?): MainAICreateFragment {
            val fragment = MainAICreateFragment()
            val args = Bundle()
            args.putString("extra_title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        inflateView(R.layout.fragment_main_ai_create)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        title = arguments?.getString("extra_title")
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        loadingView = view.findViewById(R.id.loading)
        emptyView = view.findViewById(R.id.empty_view)
        titleView = view.findViewById(R.id.title)
        titleView?.let { tv ->
            tv.onClick { loadData(true) }
            val text = tv.text.toString()
            val builder = SpannableStringBuilder(text).apply {
                val color = ContextCompat.getColor(tv.context, R.color.yellow)
                // Colors the characters at index 2 and 3 (the end is exclusive); text shorter than
                // four characters makes setSpan throw IndexOutOfBoundsException.
                setSpan(ForegroundColorSpan(color), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tv.text = builder
        }
        // Headers must be in items before fillPlaceholders, and the adapter must exist before
        // fillPlaceholders calls setItems, so these calls stay in this order.
        loadCachedData()
        setupRecycler()
        fillPlaceholders()
        loadData(false)
    }

    /**
     * Passes the first and last visible positions of span 0 to the adapter; runs 50 ms after a
     * content update and each time scrolling goes idle.
     */
    private fun updateVisibleItems() {
        val rv = recyclerView ?: return
        val firstVisible =
            (rv.layoutManager as? StaggeredGridLayoutManager)?.findFirstVisibleItemPositions(null)
        val lastVisible =
            (rv.layoutManager as? StaggeredGridLayoutManager)?.findLastVisibleItemPositions(null)
        // Also returns when the layout manager is not a StaggeredGridLayoutManager, since the safe
        // casts give null.
        if (firstVisible.isNullOrEmpty() || lastVisible.isNullOrEmpty()) return
        val first = firstVisible[0]
        val last = lastVisible[0]
        adapter?.setRange(first, last)
    }

    private fun fillPlaceholders() {
        val list = arrayListOf<Banner2>()
        // Ten Banner2 cells with id -1 fill the grid until loadData answers.
        repeat(10) {
            val banner = Banner2(null).apply {
                bannerActivityId = -1
            }
            list.add(banner)
        }
        items.addAll(list)
        adapter?.setItems(items)
    }

    fun updateItems(list: ArrayList<Banner2>?) {
        // Stops the refresh spinner first, so it ends on success and on failure; nothing else
        // happens if setupRecycler has not run.
        refreshLayout?.isRefreshing = false
        val ad = this.adapter ?: return
        if (list.isNullOrEmpty()) {
            refreshLayout?.isEnabled = false
            items.clear()
            items.addAll(headers)
            // A bare Any() after the headers is the single empty-state item; pull-to-refresh is
            // disabled while it shows.
            items.add(Any())
            loadingView?.visibility = View.VISIBLE
            emptyView?.visibility = View.VISIBLE
            // Both branches install the non-scrolling manager.
            if (recyclerView?.layoutManager?.let {
                    expandLayoutManager == it
                } == true) {
                recyclerView?.layoutManager = noScrollLayoutManager
            } else {
                recyclerView?.layoutManager = noScrollLayoutManager
            }
            ad.setItems(items)
        } else {
            refreshLayout?.isEnabled = true
            items.clear()
            items.addAll(headers)
            items.addAll(list)
            loadingView?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            if (recyclerView?.layoutManager?.let {
                    noScrollLayoutManager == it
                } == true) {
                recyclerView?.layoutManager = expandLayoutManager
            } else {
                recyclerView?.layoutManager = expandLayoutManager
            }
            ad.setItems(items)
            // The 50 ms delay lets layout run so the visible positions match the new items.
            Handler(Looper.getMainLooper()).postDelayed({
                updateVisibleItems()
            }, 50)
        }
    }

    /**
     * The refresh flag goes to getBanners; any exception shows the empty state. The result is kept
     * in banners, which reportExposure uses as its bound.
     */
    private fun loadData(refresh: Boolean) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    banners = ActivityAttachListener.INSTANCE.getBanners(refresh)
                }
                updateItems(banners)
            } catch (ex: Exception) {
                updateItems(null)
            }
        }
    }


    /**
     * Both calls write into positions, so first comes from span 0 of the first call and last from
     * span 1 of the second. For example, first [0, 1] and last [5, 6] give the range 0 to 6.
     */
    private fun reportExposure() {
        val lm = recyclerView?.layoutManager as? StaggeredGridLayoutManager ?: return
        val first = lm.findFirstVisibleItemPositions(positions)[0]
        val last = lm.findLastVisibleItemPositions(positions)[1]
        // Skips when nothing is visible, the range is inverted, or last reaches the size of
        // banners.
        if (first < 0 || first > last || last >= (banners?.size ?: 0)) return
        for (i in first..last) {
            val data = adapter?.getData(i)
            if (data is Banner2) {
                // Banners are deduplicated by the string form of bannerActivityId, cards by id.
                if (shownIds.contains(data.bannerActivityId.toString())) continue
                shownIds.add(data.bannerActivityId.toString())
                EventTracker.trackShow("BannerShow", null, "OnlineBanner", data.bannerActivityId.toString(), null, "DiscoverPage")
            } else if (data is FeatureCard) {
                if (shownIds.contains(data.id)) continue
                shownIds.add(data.id)
                EventTracker.trackShow("BannerShow", null, data.id, data.title, null, "DiscoverPage")
            } else if (data is Entrance) {
            }
        }
    }

    private fun loadCachedData() {
        // The config is loaded twice; tagList entries become headers first and bannerInfo is
        // appended after them.
        val conf = HomeConfig.INSTANCE.load().get()
        val features = conf?.tagList
        val entrance = HomeConfig.INSTANCE.load().get()?.bannerInfo
        if (!features.isNullOrEmpty()) {
            headers.addAll(features)
        }
        if (entrance != null) {
            headers.add(entrance)
        }
        // Seeds items with the headers, so they show before any banners arrive.
        items.addAll(headers)
    }

    private fun setupRecycler() {
        val ad = MultiTypeAdapter()
        ad.setHasStableIds(true)
        // Clicks are dispatched by item type. Banner2 navigates with the view's context;
        // FeatureCard opens only when it has a link and the fragment is attached to an activity;
        // Entrance also needs the activity.
        ad.setOnItemClickListener { v, position ->
            val adapter = ad
            val data = adapter.getData(position)
            if (data is Banner2) {
                EventTracker.trackClick("BannerClick", null, data.bannerActivityId.toString(), title, null, "DiscoverPage")
                data.navigate(v.context, "DiscoverPage")
            } else if (data is FeatureCard) {
                val link = data.link()
                if (link != null) {
                    activity?.let {
                        EventTracker.trackClick("BannerClick", null, "OnlineBanner", data.id, null, "DiscoverPage")
                        DeepLinkNavigation.open(link, it, "DiscoverPage")
                    }
                }
            } else if (data is Entrance) {
                activity?.let {
                    data.navigate(it, "DiscoverPage")
                }
            }
        }
        this.adapter = ad
        refreshLayout?.setOnRefreshListener {
            loadData(true)
        }
        recyclerView?.run {
            adapter = ad
            layoutManager = expandLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling goes idle, exposure is reported and the range refreshed; any
                    // other state clears the range with -1, -1.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            reportExposure()
                            updateVisibleItems()
                        }
                        else -> {
                            this@MainAICreateFragment.adapter?.setRange(-1, -1)
                        }
                    }
                }
            })
        }
    }

}
