/*
 * Lets the user pick an output aspect ratio from a horizontal list and then starts an emoji
 * creation flow. loadScaleItems fills the adapter with three ratio entries with portrait
 * preselected, and onScaleItemSelected moves the selected flag and updates selectedRatio. onRetry
 * calls startCreate once the history holds at least six entries. startCreate first checks login,
 * then has users without VIP load or show an ad before launchCreateFlow opens CreatingActivity
 * with a config carrying selectedRatio. A guide toast is posted one second after resume until a
 * preference flag records that it has been shown.
 */
package app.create.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.adapter.ThumbnailBinder
import app.manager.CreateConfig
import app.analytics.events.EventTracker
import app.lantazo.AdRegistry as AdConfig
import ad.config.core.VipManager
import app.model.entity.CreatePictureScaleItemEntity
import app.model.entity.PictureRatio
import app.main.ui.util.ConfigRegistrarThree
import app.model.Category
import app.model.FilterParams
import app.ui.adapter.MultiTypeAdapter
import com.ai.util.AdPositions
import app.helper.AdManager
import app.helper.ViewCapture
import app.toast.util.ToastMessenger
import app.ai.result.HistoryViewModel
import app.core.data.prefs.PreferenceHelper
import com.lib.common.AdRegistry
import kotlinx.android.synthetic.main.fragment_create_single_photo.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solveDex.CreatingActivity
import solveDex.WeChatLoginActivity

class CreateEmojiFragment : GarroDexResultFragment() {

    /**
     * Taps on a thumbnail come back through onScaleItemSelected, which the binder receives as a
     * callback.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(
            CreatePictureScaleItemEntity::class.java,
            ThumbnailBinder(::onScaleItemSelected)
        )
    }

    /**
     * Held by reference so that onScaleItemSelected can compare items by identity and clear the
     * previous item's flag.
     */
    private var selectedItem: CreatePictureScaleItemEntity? = null
    var sourcePage: String? = null
    /**
     * The string form of a PictureRatio value. It defaults to vertical to match the portrait item,
     * which is built already selected.
     */
    var selectedRatio: String = PictureRatio.VERTICAL.value.toString()
        private set

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        setLayoutResource(R.layout.fragment_create_single_photo)
        setupViews()
        initData()
        setupHeader()
    }

    override fun onResume() {
        super.onResume()
        // A toast is scheduled on every resume, but the preference check in
        // scheduleEmojiGuildToast stops it once the flag is stored.
        scheduleEmojiGuildToast()
    }

    /** 事件：历史记录达到 6 条时开始制作 */
    override fun onRetry() {
        val activity = activity ?: return
        val historyModel = ViewModelProvider(activity).get(HistoryViewModel::class.java)
        // The count comes from the static history list. Loading is switched on whatever the count
        // is, while creation starts only at six or more entries.
        val historyCount = HistoryViewModel.getHistoryList().size
        historyModel.setLoading(true)
        if (historyCount >= 6) {
            startCreate()
        }
    }

    override fun onRefresh() {
        setupHeader()
    }

    /** 组件：设置标题栏 */
    private fun setupHeader() {
        setTitle(getString(R.string.create_2))
        setStyleVisible(true)
    }

    /** 组件：初始化 RecyclerView */
    override fun setupViews() {
        AdRegistry.setPosition(AdPositions.advertising)

        // If there is no context, the list gets no layout manager or adapter.
        context?.let { ctx ->
            rv_scales.apply {
                layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                adapter = this@CreateEmojiFragment.adapter
            }
        }
    }

    /** 事件：加载比例项 */
    private fun initData() {
        loadScaleItems()
    }

    /** 事件：加载比例项 */
    private fun loadScaleItems() {
        val items = mutableListOf<CreatePictureScaleItemEntity>()

        items.apply {
            add(
                CreatePictureScaleItemEntity(
                    PictureRatio.VERTICAL,
                    getString(R.string.fragment_create_single_text_scale_portrait),
                    true
                )
            )
            add(
                CreatePictureScaleItemEntity(
                    PictureRatio.SQUARE,
                    getString(R.string.fragment_create_single_text_scale_square),
                    false
                )
            )
            add(
                CreatePictureScaleItemEntity(
                    PictureRatio.LANDSCAPE,
                    getString(R.string.fragment_create_single_text_scale_landscape),
                    false
                )
            )
        }

        adapter.items.clear()
        adapter.items.addAll(items)

        // Points at the portrait item, whose selected flag is true, so that the first switch
        // clears the right flag.
        selectedItem = items.firstOrNull()
    }

    /** 事件：比例项选中 */
    private fun onScaleItemSelected(item: CreatePictureScaleItemEntity) {
        // Choosing the item that is already selected does nothing, which avoids a redundant full
        // refresh.
        if (selectedItem === item) return

        selectedItem?.selected = false
        item.selected = true
        selectedItem = item
        // A full refresh redraws both the old item and the new one.
        adapter.notifyDataSetChanged()

        // Falls back to vertical only when the item or its scale is null.
        selectedRatio = selectedItem?.scale?.value?.toString() ?: PictureRatio.VERTICAL.value.toString()
    }

    private fun startCreate() {
        val activity = activity ?: return
        // Opens the login screen and stops when the config demands login and the user has not
        // logged in.
        if (CreateConfig.isLoginRequired() && !VipManager.isLoggedIn()) {
            WeChatLoginActivity.LAUNCHER.startActivity(activity, "StartCreate", "EmojiCreate")
            return
        }
        if (!VipManager.isVip()) {
            // With no cached ad, an ad is loaded and startCreate runs again in the callback if the
            // activity is still alive. On that second pass the ad is found and shown. If the ad is
            // still missing, a failure toast is shown instead.
            if (AdManager.instance.current == null) {
                AdManager.instance.load {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        if (AdManager.instance.current == null) {
                            ToastMessenger.show(activity, R.string.ad_load_failed)
                            return@load
                        }
                        startCreate()
                    }
                }
                return
            }
            val ad = AdManager.instance.current
            if (ad != null) {
                // Three of the four callbacks launch the creation flow, and one opens
                // ConfigRegistrarThree with request code 1001. A true result returns early so that
                // the flow is not launched a second time at the end.
                val rewarded = AdManager.show(
                    AdManager.instance,
                    activity,
                    "CreateStart",
                    ad,
                    0,
                    { launchCreateFlow() },
                    {
                        ConfigRegistrarThree.startForResult(
                            activity, "StartCreate", "EmojiCreate", 1001,
                            true, false, false
                        )
                    },
                    { launchCreateFlow() },
                    { launchCreateFlow() },
                    null, 0, null
                )
                if (rewarded) return
            }
        }

        // Reached by VIP users, or when showing the ad returned false.
        launchCreateFlow()
    }

    private fun scheduleEmojiGuildToast() {
        if (PreferenceHelper.instance.getBoolean("toastKeyEmojiGuild")) return
        // The posted runnable runs on the main thread after 1000 ms, so showEmojiGuildToast checks
        // the context again.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            showEmojiGuildToast()
        }, 1000)
    }

    /** 事件：表情制作指引提示 */
    private fun showEmojiGuildToast() {
        val ctx = context ?: return
        Toast(ctx).apply {
            setView(LayoutInflater.from(ctx).inflate(R.layout.toast_tip_layout, null, false))
            view?.setBackgroundResource(R.drawable.defaultemoji)
            (view as? TextView)?.setTextColor(ContextCompat.getColor(ctx, R.color.white_60))
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
        // Stored after show, so the guide appears once across sessions.
        PreferenceHelper.instance.putBoolean("toastKeyEmojiGuild", true)
    }

    /** 事件：拼接历史关键词并进入制作页 */
    private fun launchCreateFlow() {
        val act = activity ?: return
        // History is read on the IO dispatcher, and the rest continues on the main thread.
        MainScope().launch {
            val keywords = withContext(Dispatchers.IO) {
                HistoryViewModel.getHistoryList()
                    .fold("") { acc, model -> acc + model.subtitle }
            }
            CreatingActivity.setBackgroundBitmap(ViewCapture.capture(act.window?.decorView))
            // Read again after the suspension, and the launch is abandoned if the fragment has
            // lost its activity.
            val currentActivity = activity ?: return@launch
            // A shared config, if present, has its ratio overwritten in place. Otherwise a new
            // FilterParams is built with selectedRatio as its second argument and fixed values for
            // the rest.
            val config = AdConfig.instance.value
                ?.apply { this.ratio = selectedRatio }
                ?: FilterParams(
                    null, selectedRatio, null, "7.5", "acgn_diffusion",
                    "false", "false", "70", null, null
                )
            val request = Category()
            request.name = sourcePage
            request.type = "EmojiCreate"
            CreatingActivity.startActivity(
                ctx = currentActivity,
                type = 1,
                param = config,
                keywords = keywords,
                category = request
            )
        }
        // Logged right away, before the coroutine finishes, so the event is recorded even if the
        // launch is later abandoned.
        EventTracker.logActionEvent("CreateStart", sourcePage, null, null, null, null, null, null, null, "EmojiCreate", null, null, null, null, null, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static background bitmap that launchCreateFlow set.
        CreatingActivity.setBackgroundBitmap(null)
    }

    companion object {
        fun newInstance(): CreateEmojiFragment = CreateEmojiFragment()
    }
}
