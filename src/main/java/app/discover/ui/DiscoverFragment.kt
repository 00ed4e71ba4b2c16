/*
 * Shows the signed-in user's page: a header with avatar, nickname and membership status, and a
 * paged grid of the user's works fetched from WorkRepository. Every fetch goes through
 * refreshData, which cancels the previous one, loads pageNum on the IO dispatcher and hands the
 * page to processPageResult. processPageResult then fills two parallel lists: itemListShared with
 * raw records, and itemList with ratio-specific wrappers that updateList copies into the
 * MultiTypeAdapter. Resume, unhide, pull-to-refresh and EventBus deletion events all re-enter this
 * path, mostly from page 1. Membership data is drawn from SharedPreferences and then from
 * VipRepository, and ActivityHolder fades and moves header views as the app bar collapses.
 */
package app.discover.ui

import android.annotation.SuppressLint
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.dimen.util.ActivityHolder as UnitValue
import ad.config.core.VipManager as AccountLoginAgent
import app.user.UserInfo
import app.wallpaper.adapter.EmptyBinder
import app.wallpaper.adapter.CategoryBinder as LandscapeWorkBinder
import app.wallpaper.adapter.StatusHolder
import app.wallpaper.adapter.OptionHolder as SquareWorkBinder
import app.wallpaper.adapter.ConfigRegistrarTwo as VerticalWorkBinder
import app.analytics.events.EventTracker.trackEvent as logEvent
import app.analytics.events.EventTracker.trackPage as logPageView
import app.ui.base.BaseFragment
import app.ui.base.BaseFragmentActivity
import app.ui.base.LoadState
import app.cache2.WebpUrlHelper as UrlHelper
import app.net.response2.ApiException
import app.base.common.net.ConfigRegistrarFive as PageResult
import app.prefs.PrefsUtil
import com.app.common.util.ActivityEvents as ActivityAttachHelper
import app.util.DeviceUtils as NetworkUtil
import app.discover.constant.work.WorkCategory
import app.model.entity.AiWorkDeleteEvent
import app.model.entity.EmptyPictureMarker
import app.model.entity.MinePictureLandscapeEntity
import app.model.entity.MinePictureSquareEntity
import app.model.entity.MinePictureVerticalEntity
import app.model.entity.PictureRatio
import app.model.entity.PictureHelper as SpaceItem
import app.discover.mine.R
import app.calendar.AccountManager as VipRepository
import app.model.AiHistoryRecord
import app.discover.model.WorkRepository
import app.ui.adapter.MultiTypeAdapter
import app.toast.util.ClickThrottle
import app.toast.util.LoadMoreScrollListener
import app.toast.util.ToastMessenger
import app.main.ui.util.LazyEmojiHolder as PurchaseHistoryActivity
import app.main.ui.util.ConfigRegistrarThree as VipGuideActivity
import app.util.DeviceUtils
import com.ai.view.ExpandStaggeredManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lazy.fragment.ControllerProvider
import app.lazy.fragment.AdPresenter
import app.cache8.AppContext as AppLib
import app.common.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import solveDex.WeChatLoginActivity as LoginActivity
import solveDex.FormHostActivity as SettingsActivity
import solveDex.WorkViewActivity as WorkPreviewActivity

/**
 * Views are bound in initViews after onInit has inflated the layout and registered with EventBus;
 * onDestroyView cancels coroutines, unregisters and drops the view cache, so the lateinit view
 * fields are valid only between onViewCreated and onDestroyView.
 */
class DiscoverFragment : BaseFragment(), ActivityAttachHelper.ActivityAttachListener, View.OnClickListener,
    ControllerProvider {
    // 对应 RecyclerView
    private lateinit var mRecyclerView: RecyclerView
    // 顶部用户名区域
    private lateinit var mUserLayout: View
    // 下拉刷新控件
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Hidden by countdownHandler when the countdown reaches zero; while it is null the handler's
     * safe call leaves it alone.
     */
    private var countdownContainer: ViewGroup? = null
    // VIP 时间显示
    private var tvVipTime: TextView? = null
    /**
     * User seen at the last resume or load; onResume compares its id with the current user to
     * decide whether the list must be rebuilt.
     */
    private var userInfo: UserInfo? = null
    /**
     * Membership panel, also the vip_info click target; ActivityHolder fades it together with the
     * user layout.
     */
    private lateinit var mVIPLayout: View
    // 总数显示
    private var totalCount = 0
    /**
     * Mirrors isEnd of the latest non-empty page handled by processPageResult.
     */
    private var isLastPage = false
    // 加载更多监听器
    private var loadMoreListener: LoadMoreScrollListener? = null
    // 标记 VIP 状态
    private var isVip = false
    // 顶部总数显示
    private lateinit var mTvMyWork: TextView
    // 协程作用域
    private val scope = MainScope()

    /**
     * Page to request next. Value 1 makes processPageResult clear both lists before appending;
     * after a page that is not the end it becomes that page's nextFrom.
     */
    private var pageNum: Long = 1
    // The page fetch under way; each later call cancels it, so two fetches never both append.
    private var fetchJob: Job? = null
    // 列表展示的条目
    private val itemList: MutableList<Any> = ArrayList()
    // 适配器
    private val adapter = MultiTypeAdapter().apply {
        // Each entity class maps to one binder; the three picture binders forward taps to
        // onItemClick with position and record, so appendItems must wrap every record in one of
        // these three types to make it clickable.
        register(MinePictureLandscapeEntity::class.java, LandscapeWorkBinder { position, record -> onItemClick(position, record) })
        register(MinePictureSquareEntity::class.java, SquareWorkBinder { position, record -> onItemClick(position, record) })
        register(MinePictureVerticalEntity::class.java, VerticalWorkBinder { position, record -> onItemClick(position, record) })
        // EmptyPictureMarker and SpaceItem rows only make up the empty state built by updateList
        // and carry no click handler.
        register(EmptyPictureMarker::class.java, StatusHolder())
        register(SpaceItem::class.java, EmptyBinder())
    }
    /**
     * One SpaceItem instance, added twice to an empty list, above and below the empty marker.
     */
    private val holderDelegate: SpaceItem = SpaceItem()
    /**
     * Login state captured at construction; onResume compares it with the current state to notice
     * a sign-in or sign-out.
     */
    private var isLoggedIn = AccountLoginAgent.isLoggedIn()

    // 倒计时消息的 what
    private val msgCountdown: Int = 1000
    // 倒计时剩余毫秒数
    private var remainingTime: Long = 3000L

    /**
     * Bound to the main looper so handleMessage may touch views; onDestroy clears its queue and
     * drops it.
     */
    private var countdownHandler: Handler? = null

    init {
        countdownHandler = object : Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == msgCountdown) {
                    // Each message takes one second off: from 3000 the first tick leaves 2000 and
                    // shows "2s", the second shows "1s", and the third reaches 0 and hides the
                    // container instead of posting again.
                    remainingTime = remainingTime - 1000
                    if (remainingTime > 0) {
                        tvVipTime?.text = "${remainingTime / 1000}s"
                        // Re-posts itself, so ticks keep coming one second apart until
                        // remainingTime is no longer positive.
                        sendEmptyMessageDelayed(msgCountdown, 1000)
                    } else {
                        countdownContainer?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views and both lists. Every branch first drops
     * all loaded records; an empty works list triggers a page-1 fetch, otherwise the event's works
     * become the whole list. For events not from create, a non-null returnData wins and is applied
     * through processPageResult with the current pageNum, so it replaces the list only when
     * pageNum is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteWorkRefreshDataList(workDeleteEvent: AiWorkDeleteEvent) {
        if (!workDeleteEvent.isFromCreate) {
            itemListShared.clear()
            itemList.clear()
            if (workDeleteEvent.returnData == null) {
                if (workDeleteEvent.works.isNullOrEmpty()) {
                    pageNum = 1
                    refreshData()
                } else {
                    workDeleteEvent.works?.let {
                        // Re-enables pull-to-refresh, which refreshData turns off while logged
                        // out.
                        if (!swipeRefresh.isEnabled) {
                            swipeRefresh.isEnabled = true
                        }
                        // Lowers the total before appendItems reaches updateList, which prints
                        // totalCount into mTvMyWork; with a total of 12 the label shows 11.
                        totalCount--
                        appendItems(it)
                    }
                }
            } else {
                processPageResult(workDeleteEvent.returnData)
            }
        } else {
            // The create path neither changes totalCount nor touches swipeRefresh.
            itemListShared.clear()
            itemList.clear()
            if (workDeleteEvent.works.isNullOrEmpty()) {
                pageNum = 1
                refreshData()
            } else {
                workDeleteEvent.works?.let {
                    appendItems(it)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps that ClickThrottle rejects are dropped before any routing by view id.
        if (!ClickThrottle.isClickAllowed()) return
        when (v?.id) {
            // Avatar and login row open the login screen only while signed out; for a signed-in
            // user the tap does nothing.
            R.id.rl_login_layout, R.id.iv_my_center_info_photo -> {
                if (!AccountLoginAgent.isLoggedIn()) {
                    LoginActivity.LAUNCHER.startActivity(v?.context, "MyPage", null)
                    logEvent("Login", "MyPage")
                }
            }

            R.id.vip_info -> {
                // isVip is set by updateVipStatus and is true for status 1 and status 2, so both
                // open the purchase history.
                if (isVip) {
                    PurchaseHistoryActivity.start(v!!.context, null)
                    logEvent("PurchaseHistory", "MyPage")
                } else {
                    VipGuideActivity.start(v!!.context, "MyPage", false, false, null)
                    logEvent("VIPGuidePage", "MyPage")
                }
            }

            R.id.setting -> {
                activity?.let {
                    SettingsActivity.INSTANCE.startActivity(it, "MyPage")
                }
                logEvent("Settings", "MyPage")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending countdown messages so the handler cannot fire into a destroyed
        // fragment.
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the scope's children, not the scope itself, so fetches and the VIP lookup stop
        // now while scope can still launch work if a new view is created.
        scope.coroutineContext.cancelChildren()
        EventBus.getDefault().unregister(this)
        // Cached views belong to the destroyed view hierarchy and must not be returned later.
        clearViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // On becoming visible again it runs the deletion handler with a new AiWorkDeleteEvent,
            // so the outcome follows that event's default field values.
            deleteWorkRefreshDataList(workDeleteEvent = AiWorkDeleteEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        val currentIsLogin = AccountLoginAgent.isLoggedIn()
        val currentUserInfo = UserManager.INSTANCE.user
        // Ids are compared with safe calls: null to null counts as unchanged, while a user
        // appearing or disappearing counts as a change.
        if (isLoggedIn != currentIsLogin || userInfo?.id != currentUserInfo?.id) {
            isLoggedIn = currentIsLogin
            updateUserInfo(userInfo = currentUserInfo)
            // The fetch this starts is cancelled by the refreshData call below, since each
            // refreshData cancels fetchJob first.
            resetAndRefresh()
        }
        userInfo = currentUserInfo
        // Cached membership values default to 0 when unset, and status 0 draws the non-member
        // header.
        val vipEndTime = PrefsUtil.getLong(
            "vip_status_sp", AppLib.getContext(), "key_vip_end_time", 0L
        )
        updateVipStatus(
            status = PrefsUtil.getInt(
                "vip_status_sp", AppLib.getContext(), "key_vip_status", 0
            ), endTime = vipEndTime
        )
        // Like pull-to-refresh, from page 1; pageNum holds the next page, or the last one shown.
        pageNum = 1
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first because refreshData, updateList and updateUserInfo rely on the
        // lateinit views and the listeners it sets up.
        initViews()
        loadUserInfo()
        refreshData()
    }

    // 清空列表并回到第一页重新加载
    fun resetAndRefresh() {
        pageNum = 1
        // Both lists are cleared together so an index in itemList and itemListShared keeps
        // pointing at the same record.
        itemListShared.clear()
        itemList.clear()
        refreshData()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        inflateView(R.layout.fragment_discover)
        // Registration here is matched by the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
    }

    fun appendItems(items: List<AiHistoryRecord>) {
        // Each record goes to itemListShared and, as a wrapper, to itemList in the same order. The
        // ratio string is compared with the string form of the LANDSCAPE and VERTICAL values; any
        // other ratio, including a null yijianBean, becomes a square entry.
        for (img in items) {
            itemListShared.add(img)
            when (img.yijianBean?.ratio) {
                PictureRatio.LANDSCAPE.value.toString() -> itemList.add(
                    MinePictureLandscapeEntity(img)
                )

                PictureRatio.VERTICAL.value.toString() -> itemList.add(
                    MinePictureVerticalEntity(img)
                )

                else -> itemList.add(MinePictureSquareEntity(img))
            }
        }
        // Passes itemList itself, whose contents updateList copies into the adapter.
        updateList(itemList)
    }

    fun loadUserInfo() {
        userInfo = UserManager.INSTANCE.user
        updateUserInfo(userInfo = userInfo)
        // Header is drawn from the current user first; loadVipStatus then fills membership data
        // asynchronously.
        loadVipStatus()
    }

    override fun getPresenter(): AdPresenter {
        return AdPresenter.DEFAULT
    }

    /**
     * Applies one fetched page. A null result only stops the refresh spinner. An empty page 1
     * shows the empty state; an empty later page stops load-more. Otherwise page 1 replaces both
     * lists and pages are appended. Example: pageNum 1, 20 items, isEnd false, nextFrom 2 gives
     * cleared lists, pageNum 2, state COMPLETE and 20 rows.
     */
    private fun processPageResult(it: PageResult<AiHistoryRecord>?) {
        swipeRefresh.isRefreshing = false
        if (!swipeRefresh.isEnabled) {
            swipeRefresh.isEnabled = true
        }
        if (it != null) {
            // The total comes from the server even when the page has no items.
            this@DiscoverFragment.totalCount = it.total
            if (it.items.isEmpty()) {
                if (pageNum == 1L) {
                    // A fresh list receives the empty-state rows, and itemList is left as it is.
                    updateList(ArrayList()) // 首页为空时显示空视图
                    return
                }
                loadMoreListener?.setNoMoreData(true)
                loadMoreListener?.setState(LoadState.NO_DATA) // 超过范围，停止加载
            } else {
                isLastPage = it.isEnd
                // pageNum still names the page just loaded here; it is advanced below.
                if (pageNum == 1L) {
                    itemList.clear()
                    itemListShared.clear()
                }
                if (it.isEnd) {
                    loadMoreListener?.setNoMoreData(false)
                    loadMoreListener?.setState(LoadState.NO_DATA)
                } else {
                    pageNum = it.nextFrom
                    loadMoreListener?.setState(LoadState.COMPLETE)
                }
                appendItems(it.items)
            }
        }
    }

    /**
     * fetch 请求 + 处理结果
     */
    private fun refreshData() {
        // Cancelling before the login check means a sign-out also stops a fetch already under way.
        fetchJob?.cancel()
        // Without login the list shows only the empty state with a zero total, pull-to-refresh is
        // disabled and load-more is put in its error state.
        if (!AccountLoginAgent.isLoggedIn()) {
            swipeRefresh.isEnabled = false
            loadMoreListener?.setState(LoadState.NET_ERROR)
            totalCount = 0
            updateList(ArrayList())
            return
        }
        // MainScope runs the coroutine on the main thread; only fetchWorks moves to IO, so
        // processPageResult and every view update run on the main thread.
        fetchJob = scope.launch {
            try {
                val it = withContext(Dispatchers.IO) { WorkRepository.fetchWorks(pageNum) }
                processPageResult(it = it)
            } catch (e: Exception) {
                // Rethrowing keeps a cancelled job from showing the failure toast and wiping the
                // list when a newer fetch replaces it.
                if (e is CancellationException) throw e
                if (!swipeRefresh.isEnabled) {
                    swipeRefresh.isEnabled = true
                }
                loadMoreListener?.setState(LoadState.NET_ERROR)
                this@DiscoverFragment.context?.let {
                    ToastMessenger.show(it, "数据获取失败")
                }
                // On failure the header total drops to 0 and the list shows the empty state,
                // whatever was loaded before.
                totalCount = 0
                updateList(ArrayList())
            }
        }
    }

    /**
     * The record's status decides how to open it: OPEN_ASYNC hands off to WorkRepository.openWork
     * in a coroutine, OPEN_PREVIEW opens the preview with only the tapped record at index 0, and
     * OPEN_DETAIL passes the whole list and position so the user can page through. Other statuses
     * open nothing, though the click is still logged.
     */
    fun onItemClick(position: Int, record: AiHistoryRecord) {
        // Accepts positions 0 to size-1 of itemListShared; with 5 records, position 5 is ignored.
        if (!itemListShared.isNullOrEmpty() && itemListShared.size >= 1 && position <= itemListShared.size - 1) {
            val category = record.status
            if (category == WorkCategory.OPEN_ASYNC) {
                activity?.let { fragmentActivity ->
                    MainScope().launch {
                        WorkRepository.openWork(fragmentActivity, record, position)
                    }
                }
            } else if (category == WorkCategory.OPEN_PREVIEW) {
                activity?.let { fragmentActivity ->
                    WorkPreviewActivity.startActivity(fragmentActivity, arrayListOf(itemListShared[position]), 0)
                }
            } else if (category == WorkCategory.OPEN_DETAIL) {
                activity?.let { fragmentActivity ->
                    WorkPreviewActivity.startActivity(fragmentActivity, itemListShared, position)
                }
            }
            logEvent("MyWorkClick", "MyPage")
        }
    }

    fun clearViews() {
        // Must run when the view is destroyed, or findViewCached would keep returning views of the
        // old layout.
        views.clear()
    }

    /**
     * Each id is looked up once and then served from views. Without a view or with an unknown id
     * it returns null and caches nothing, so a later call tries again.
     */
    fun findViewCached(id: Int): View? {
        val cached = views[id]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(id) ?: return null
        views[id] = found
        return found
    }

    /**
     * Stops the spinner even when detached, then updates the total label and picks the layout. An
     * empty list gets spacer, marker and spacer rows in a linear layout; a non-empty one gets a
     * 3-column staggered grid. The adapter is reattached only when the layout manager type
     * changes.
     */
    private fun updateList(list: MutableList<Any>) {
        swipeRefresh.isRefreshing = false
        if (activity == null) return
        mTvMyWork.text = getString(R.string.vip_privilege_text, totalCount)
        if (list.isEmpty()) {
            if (mRecyclerView.layoutManager !is LinearLayoutManager) {
                activity?.let { activity ->
                    mRecyclerView.layoutManager = LinearLayoutManager(activity)
                    mRecyclerView.adapter = adapter
                }
            }
            // These rows are added to the list that was passed in, so the caller's list now holds
            // them too.
            list.add(holderDelegate)
            list.add(EmptyPictureMarker())
            list.add(holderDelegate)
        } else {
            if (mRecyclerView.layoutManager !is ExpandStaggeredManager) {
                mRecyclerView.layoutManager = ExpandStaggeredManager(3, StaggeredGridLayoutManager.VERTICAL)
                mRecyclerView.adapter = adapter
            }
        }
        // Replaces the whole adapter content and redraws every row; no diffing is done.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun updateUserInfo(userInfo: UserInfo?) {
        // The badge follows isVip here; updateVipStatus may change it again later.
        if (AccountLoginAgent.isVip()) {
            (findViewCached(R.id.iv_my_center_info_vip) as ImageView?)?.visibility = View.VISIBLE
        } else {
            (findViewCached(R.id.iv_my_center_info_vip) as ImageView?)?.visibility = View.GONE
        }
        if (!AccountLoginAgent.isLoggedIn()) {
            (findViewCached(R.id.tv_user_info_title) as TextView?)?.setText(R.string.not_logged_in)
        }
        if (userInfo == null) {
            (findViewCached(R.id.tv_user_info_title) as TextView?)?.setText(R.string.not_logged_in)
            (findViewCached(R.id.iv_my_center_info_photo) as ImageView).setImageDrawable(null)
            return
        }
        // Circle crop for the avatar; DATA caches the downloaded source, and the default avatar
        // shows until loading ends.
        val options = RequestOptions.circleCropTransform()
        Glide.with(this)
            .load(UrlHelper.toWebp(userInfo.avatar))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.base_ic_avatar_default)
            .dontAnimate()
            .apply(options)
            .into(findViewCached(R.id.iv_my_center_info_photo) as ImageView)
        (findViewCached(R.id.tv_user_info_title) as TextView?)?.text = userInfo.nickname
    }

    /**
     * Status 1 draws a member with end date, badge and renewal text. Any other status first draws
     * the non-member texts; status 2 then overrides them with the date, the vip_low label, a
     * hidden badge and isVip true. Nothing happens while the fragment has no context.
     */
    private fun updateVipStatus(status: Int, endTime: Long) {
        this@DiscoverFragment.context?.let { context ->
            if (status == 1) {
                isVip = true
                // endTime is read as epoch milliseconds and printed as year-month-day in the
                // default locale inside the vip_time format string.
                val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                (findViewCached(
                    R.id.tv_vip_time_tips
                ) as AppCompatTextView?
                        )?.text = String.format(
                    context.getString(R.string.vip_time),
                    df.format(Date(endTime)),
                )
                (findViewCached(R.id.tv_vip_time_tips) as AppCompatTextView?)?.visibility =
                    View.VISIBLE
                (findViewCached(R.id.iv_my_center_info_vip) as ImageView?)?.visibility =
                    View.VISIBLE
                (findViewCached(R.id.member_status) as AppCompatTextView).text =
                    context.getString(R.string.vip_center)
                (findViewCached(R.id.member_action) as AppCompatTextView).text =
                    context.getString(R.string.automatic_renewal_off)
            } else {
                isVip = false
                (findViewCached(R.id.member_status) as AppCompatTextView).text =
                    context.getString(R.string.trial_center)
                (findViewCached(R.id.tv_vip_time_tips) as AppCompatTextView).text =
                    context.getString(R.string.vip_text)
                (findViewCached(R.id.member_action) as AppCompatTextView).text =
                    context.getString(R.string.immediately_enable)
                if (status == 2) {
                    isVip = true
                    val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    (findViewCached(R.id.tv_vip_time_tips) as AppCompatTextView?)?.visibility =
                        View.VISIBLE
                    (findViewCached(
                        R.id.iv_my_center_info_vip
                    ) as ImageView?)?.visibility = View.GONE
                    (findViewCached(R.id.tv_vip_time_tips) as AppCompatTextView?)?.text =
                        String.format(
                            context.getString(R.string.vip_time),
                            df.format(Date(endTime)),
                        )
                    (findViewCached(R.id.member_status) as AppCompatTextView).text =
                        context.getString(R.string.vip_low)
                    (findViewCached(R.id.member_action) as AppCompatTextView).text =
                        context.getString(R.string.automatic_renewal_off)
                }
            }
        }
    }

    // 先读本地缓存的会员状态，联网查询失败时用缓存兜底
    fun loadVipStatus() {
        scope.launch {
            // Cached values are read first so every failure path below can fall back on them.
            val endTime = PrefsUtil.getLong(
                "vip_status_sp", AppLib.getContext(), "key_vip_end_time", 0L
            )
            val status = PrefsUtil.getInt(
                "vip_status_sp", AppLib.getContext(), "key_vip_status", 0
            )
            try {
                // Offline, it only shows a toast and returns, leaving the header as
                // updateVipStatus last drew it, for example from the cached values in onResume.
                if (!NetworkUtil.isNetworkAvailable(AppLib.getContext())) {
                    ToastMessenger.show(
                        AppLib.getContext(),
                        AppLib.getContext().getString(R.string.network_error)
                    )
                    return@launch
                }
                // loginAgent is read on the IO dispatcher; a null result falls back to the cached
                // status.
                val vipInfo = withContext(Dispatchers.IO) { VipRepository.INSTANCE.loginAgent }
                if (vipInfo == null) {
                    updateVipStatus(status, endTime)
                    return@launch
                }
                updateVipStatus(vipInfo.status, vipInfo.expireTime)
            } catch (e: ApiException) {
                updateVipStatus(status, endTime)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                updateVipStatus(status, endTime)
            }
        }
    }

    companion object {
        // 保存接口返回的实体列表
        val itemListShared: MutableList<AiHistoryRecord> = mutableListOf()
    }

    /**
     * Id-to-view cache behind findViewCached, emptied in onDestroyView.
     */
    private val views = mutableMapOf<Int, View>()
    /**
     * Binds the lateinit views, so it must run before refreshData or updateList. It starts the
     * list in the staggered grid, wires pull-to-refresh and load-more, pads the toolbar under the
     * status bar and attaches ActivityHolder to the app bar.
     */
    fun initViews() {
        logPageView("MyPage", "MyPage")
        findView<View>(R.id.iv_my_center_bg)
        mRecyclerView = findView<View>(R.id.recyclerView) as RecyclerView
        swipeRefresh =
            findView<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mTvMyWork = findView<View>(R.id.tv_my_work) as TextView
        mUserLayout = findView<View>(R.id.userLayout)
        mVIPLayout = findView<View>(R.id.vip_info)
        mTvMyWork.text =
            getString(R.string.vip_privilege_text, 0)
        loadMoreListener = LoadMoreScrollListener()
        swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh always starts again from page 1.
            pageNum = 1
            refreshData()
        }
        mRecyclerView.layoutManager = ExpandStaggeredManager(3, StaggeredGridLayoutManager.VERTICAL)
        mRecyclerView.adapter = adapter
        loadMoreListener?.let {
            it.setLoadMoreAction {
                // Load-more fetches whatever pageNum processPageResult left, which is nextFrom
                // after a page that was not the end.
                refreshData()
                Unit
            }
            mRecyclerView.addOnScrollListener(it)
        }
        val toolbarRoot = findView<View>(R.id.toolbar_root_discover)
        val appBarLayout = findView<View>(R.id.appbar) as AppBarLayout
        // 右侧按钮：跳转设置页
        val settingBtn = findView<View>(R.id.setting) as ImageView
        val toolbar = findView<View>(R.id.toolbar) as Toolbar
        // 把状态栏高度加给 toolbar
        val statusHeight = DeviceUtils.statusBarHeight(requireContext())
        // The toolbar's top padding becomes the status bar height so its content sits below the
        // status bar.
        toolbar.setPadding(
            toolbar.left,
            statusHeight,
            toolbar.right,
            toolbar.bottom,
        )
        val lp = toolbar.layoutParams
        // The height is 48dp plus the status bar. For example, if UnitValue.dpToPx(48f) returns 144
        // and the status bar is 72, the height is 216.
        lp.height = UnitValue.dpToPx(48f) + statusHeight
        toolbar.layoutParams = lp
        val activity = activity
        // Only a BaseFragmentActivity receives the toolbar for its own status bar handling.
        if (activity is BaseFragmentActivity) activity.setStatusBarHeight(toolbar)
        settingBtn.setOnClickListener(this)
        // 顶部悬浮布局显隐监听
        appBarLayout.addOnOffsetChangedListener(
            ActivityHolder(
                toolbar,
                toolbarRoot,
                mTvMyWork,
                mUserLayout,
                mVIPLayout,
                settingBtn,
            )
        )
        (findViewCached(
            R.id.iv_my_center_info_photo
        ) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.rl_login_layout) as RelativeLayout).setOnClickListener(this)
        (findViewCached(R.id.vip_info) as ConstraintLayout).setOnClickListener(this)
    }

    /**
     * Follows the app bar offset. The first time the bar is fully expanded it records where the
     * title starts and where it ends. On each offset it works out the collapsed fraction, hides
     * the header views once that fraction passes 0.8, and moves the title's y in step with it.
     */
    class ActivityHolder(
        toolbar: Toolbar,
        toolbarRootDiscover: View,
        tvMyWork: View,
        userLayout: View,
        vipLayout: View,
        settingBtn: ImageView,
    ) : AppBarLayout.OnOffsetChangedListener {
        private var changed = false
        private var fraction = 0f
        private val mToolbarRootDiscover: View = toolbarRootDiscover
        private val mTvMyWork: View = tvMyWork
        private val mUserLayout: View = userLayout
        private val mVIPLayout: View = vipLayout

        init {
            toolbar.navigationIcon
            settingBtn.drawable
        }

        private val startPoint = PointF()
        private val endPoint = PointF()

        override fun onOffsetChanged(layout: AppBarLayout?, height: Int) {
            // 首次完全展开时记录标题的起点和终点
            if (height == 0 && !changed) {
                // Set once, so the points come from the first full expansion and later expansions
                // do not move them.
                changed = true
                startPoint.x = mTvMyWork.x
                startPoint.y = mTvMyWork.y
                endPoint.x = mToolbarRootDiscover.width / 2.0f - mTvMyWork.width
                // The end y is the title's y plus half the spare height of the toolbar root: with
                // root height 200, title height 40 and title y 300, it is 380.
                endPoint.y =
                    (mToolbarRootDiscover.height - mTvMyWork.height) / 2.0f + mTvMyWork.y
            }
            // With a scroll range of 300, an offset of -150 gives 0.5 and -270 gives 0.9, which is
            // past 0.8, so the alphas below drop to 0.
            fraction = abs(height) * 1.0f / (layout?.totalScrollRange ?: 0)
            var alpha = if (fraction > 0.8) 0.0f else 1.0f
            mToolbarRootDiscover.alpha = alpha
            alpha = if (fraction > 0.8) 0.0f else 1.0f
            mUserLayout.alpha = alpha
            mVIPLayout.alpha = alpha
            // With start y 300, end y 380 and fraction 0.5, the title moves to 300 - 80 * 0.5 =
            // 260; offset 0 gives fraction 0 and puts it back at 300.
            mTvMyWork.y = startPoint.y - (endPoint.y - startPoint.y) * fraction
        }
    }
}
