/*
 * Shows a list of wallpaper topic groups that comes from a TopicViewModel scoped to the host
 * activity, and switches between that list and an error page as the view model's groups and error
 * LiveData emit. Pull-to-refresh and the tip text both call reload(true), and reaching the final
 * item while scrolling is idle calls loadItems. Subscribing to a topic needs an active live
 * wallpaper. If none is active, the clicked position is stored and the wallpaper flow starts, and
 * a later Events post finishes the toggle for that stored position. Any activity result also
 * triggers a reload.
 */
package com.ai.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.events.EventTracker
import app.ai.base.AdHolder
import app.model.entity.ErrorEntity
import app.core.event.Events
import app.model.TemplateGroup
import app.ai.result.TopicViewModel
import app.ui.image2.ClickUtil
import app.lanrotra.wallpaper.WallpaperHelper
import com.ai.R
import com.ai.adapter.WallpaperSubjectAdapter
import org.greenrobot.eventbus.Subscribe as AccountLoginAgent
import org.greenrobot.eventbus.EventBus as AdManager
import org.greenrobot.eventbus.ThreadMode
import solveDex.LiveWallpaperService
import solveDex.TopicDetailActivity

class WallpaperSubjectFragment : AdHolder() {

    // Used while the error page is shown, so the list cannot be scrolled
    private val noScrollLayoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }
    /**
     * Scrolling manager that replaces noScrollLayoutManager once groups arrive; the observers
     * compare the two managers by identity to decide whether a swap is needed.
     */
    private val linearLayoutManager = LinearLayoutManager(context)
    /**
     * Position whose subscribe waits for the live wallpaper to be granted; NO_POSITION (-1) means
     * nothing is pending and always fails the range check in onGrantWallpaperService.
     */
    private var clickedPosition = RecyclerView.NO_POSITION

    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var errorText: TextView? = null
    private var errorImage: ImageView? = null
    private var tipText: TextView? = null
    private var loadingView: View? = null
    private var emptyView: View? = null

    private var adapter: WallpaperSubjectAdapter? = null
    private var viewModel: TopicViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps onGrantWallpaperService receiving
        // events for the whole fragment lifetime, including while its view is destroyed.
        AdManager.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after any result, including the detail screen started with request code 1001;
        // neither requestCode nor resultCode is checked.
        viewModel?.let {
            it.reload(true)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Any Events post triggers this, since the event's contents are never read; it only acts when
     * a subscribe was deferred by subscribeSubject.
     */
    @AccountLoginAgent(threadMode = ThreadMode.MAIN)
    fun onGrantWallpaperService(event: Events) {
        adapter?.let { adapter ->
            if (clickedPosition in 0 until adapter.itemCount) {
                val data = adapter.getData(clickedPosition)
                if (data != null) {
                    viewModel?.toggleSubscribe(data.subjectId)
                    adapter.notifyItemChanged(clickedPosition)
                    clickedPosition = RecyclerView.NO_POSITION
                }
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)

        setContentView(R.layout.fragment_wallpaper_subject)

        recyclerView = findViewById(R.id.wallpaperSubjectRecyclerView) as RecyclerView?
        swipeRefresh = findViewById(R.id.wallpaperSubjectSwipeRefresh) as SwipeRefreshLayout?
        loadingView = findViewById(R.id.loadingView)
        emptyView = findViewById(R.id.emptyView)
        errorImage = findViewById(R.id.error_page_img) as ImageView?
        errorText = findViewById(R.id.error_page_txt) as TextView?
        tipText = (findViewById(R.id.help_btn_4) as TextView?)?.apply {
            // Colors the characters at indices 2 and 3, since the end index 4 is exclusive; the
            // existing text needs at least 4 characters or setSpan throws.
            val spanText = SpannableStringBuilder(text.toString())
            spanText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this.context, R.color.c_FEA23C
                    )
                ), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spanText
        }

        tipText?.let {
            ClickUtil.setOnClick(it) {
                // Same refresh as the swipe listener below: reload with true and mark the view
                // model as loading.
                viewModel?.apply {
                    reload(true)
                    isLoading = true
                }
            }
        }

        swipeRefresh?.setOnRefreshListener {
            viewModel?.apply {
                reload(true)
                isLoading = true
            }
        }

        activity?.run {
            // Using the activity as the provider owner shares this view model with that activity
            // and keeps it alive when this fragment's view is recreated.
            val topicViewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
            viewModel = topicViewModel
            val subjectAdapter = WallpaperSubjectAdapter(
                topicViewModel,
                ::gotoSubjectDetail,
                ::subscribeSubject
            )
            // Stable ids let notifyItemChanged and notifyDataSetChanged keep item identity across
            // updates.
            subjectAdapter.setHasStableIds(true)
            adapter = subjectAdapter
            recyclerView?.apply {
                adapter = subjectAdapter
                // Starts unscrollable until the first groups arrive.
                layoutManager = noScrollLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = this@apply.layoutManager as LinearLayoutManager
                            val childCount: Int = layoutManager.childCount
                            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                            // Needs more than two children and the last item fully visible. For
                            // example, with 10 items, a last visible index of 9 loads more, while
                            // 8 returns.
                            if (childCount <= 2 || lastPosition < layoutManager.itemCount - 1) {
                                return
                            }
                            viewModel?.loadItems()
                        }
                    }
                })
            }
            // The first load passes false and clears isLoading, unlike the user-triggered
            // refreshes.
            viewModel?.reload(false)
            viewModel?.isLoading = false
            // Observed with the fragment's view as lifecycle owner, so it stops with that view.
            viewModel?.groupsLiveData
                ?.observe(viewLifecycleOwner, Observer<List<TemplateGroup>> { groups ->
                    groups.forEach {
                        EventTracker.logSimpleNavEvent(
                            "TopicsListShow",
                            "TopicsPage",
                            it.title
                        )
                    }
                    swipeRefresh?.isEnabled = true
                    swipeRefresh?.isRefreshing = false
                    loadingView?.visibility = View.GONE
                    emptyView?.visibility = View.GONE
                    // Swaps only when the error-state manager is attached, so an already scrolling
                    // list keeps its manager and position.
                    if (recyclerView?.layoutManager != null && noScrollLayoutManager == recyclerView?.layoutManager) {
                        recyclerView?.layoutManager = linearLayoutManager
                    }
                    adapter?.setData(groups)
                })

            viewModel?.errorLiveData
                ?.observe(viewLifecycleOwner, Observer<ErrorEntity> { entity ->
                    if (context == null) return@Observer
                    errorImage?.setImageResource(entity.resIcon)
                    errorText?.text = getString(entity.resMessage)
                    loadingView?.visibility = View.VISIBLE
                    emptyView?.visibility = View.VISIBLE

                    swipeRefresh?.isEnabled = false
                    swipeRefresh?.isRefreshing = false
                    // Switches back to the unscrollable manager only if the scrolling one is
                    // attached.
                    if (recyclerView?.layoutManager != null && linearLayoutManager == recyclerView?.layoutManager) {
                        recyclerView?.layoutManager = noScrollLayoutManager
                    }
                })
        }
    }


    private fun subscribeSubject(position: Int, data: TemplateGroup) {
        activity?.run {
            viewModel?.let { viewModel ->
                val id = data.subjectId
                // Unsubscribing always takes effect at once; only subscribing depends on the live
                // wallpaper state.
                if (viewModel.isSubscribed(id)) {
                    EventTracker.trackEvent(
                        "TopicsUnSubscribe",
                        "TopicsPage",
                        data.title
                    )
                    viewModel.toggleSubscribe(id)
                    adapter?.notifyItemChanged(position)
                } else {
                    EventTracker.trackEvent(
                        "TopicsSubscribe",
                        "TopicsPage",
                        data.title
                    )
                    // Without an active live wallpaper, the toggle waits for
                    // onGrantWallpaperService, which uses clickedPosition to find the group.
                    if (!WallpaperHelper.isLiveWallpaperActive()) {
                        clickedPosition = position
                        LiveWallpaperService.Companion().applyLiveWallpaper(this, null)
                    } else {
                        viewModel.toggleSubscribe(id)
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    private fun gotoSubjectDetail(data: TemplateGroup?) {
        activity?.run {
            data?.let {
                EventTracker.trackEvent(
                    "TopicsListClick",
                    "TopicsPage",
                    it.title
                )
                // Request code 1001 leads back to onActivityResult, which reloads the list.
                TopicDetailActivity.Companion().startActivity(this, it, 1001)
            }
        }
    }

    override fun onDestroyView() {
        // Both layout managers are fields that outlive the view, and a layout manager can belong
        // to only one RecyclerView. Detaching it here lets a recreated view attach it again
        // without an exception.
        recyclerView?.layoutManager = null
        super.onDestroyView()
    }

}
