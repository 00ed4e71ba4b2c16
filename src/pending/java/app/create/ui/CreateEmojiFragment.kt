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
import com.ai.common.login.isLoginEnabled
import com.ai.common.report.setupDatabaseForCurrentUrl
import com.ai.config.AdConfig
import com.ai.core.CreateChecker
import app.model.entity.CreatePictureScaleItemEntity
import app.model.entity.PictureRatio
import com.ai.login.launcher.LoginLauncher
import com.ai.model.AdRequest
import com.ai.model.AppConfigSnapshot
import com.ai.ui.adapter.ActivityAttachListener
import com.ai.util.AdPositions
import com.ai.util.AdPresenter
import app.toast.util.ToastMessenger
import com.ai.util.ToastUtil
import app.ai.result.HistoryViewModel
import com.base.util.sp.PreferenceHelper
import com.lib.common.AdRegistry
import kotlinx.android.synthetic.main.fragment_create_single_photo.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solveDex.CreatingActivity
import solveDex.WeChatLoginActivity

class CreateEmojiFragment : GarroDexResultFragment() {

    private val adapter = ActivityAttachListener().apply {
        register(
            CreatePictureScaleItemEntity::class.java,
            ThumbnailBinder(::onScaleItemSelected)
        )
    }

    private var selectedItem: CreatePictureScaleItemEntity? = null
    var sourcePage: String? = null
    /**
     * Starts as portrait to match the pre-checked first item; it changes only through
     * onScaleItemSelected.
     */
    var selectedRatio: String = PictureRatio.VERTICAL.value.toString()
        private set

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        setContentLayout(R.layout.fragment_create_single_photo)
        setupRecyclerView()
        initData()
        setupHeader()
    }

    override fun onResume() {
        super.onResume()
        scheduleEmojiGuildToast()
    }

    /** 事件：历史记录达到 6 条时开始制作 */
    override fun onActivityCreated() {
        val activity = activity ?: return
        val historyModel = ViewModelProvider(activity).get(HistoryViewModel::class.java)
        val historyCount = HistoryViewModel.items().size
        historyModel.setLoading(true)
        // Creation starts only when history holds six or more entries; loading is switched on
        // either way.
        if (historyCount >= 6) {
            startCreate()
        }
    }

    override fun onRetry() {
        setupHeader()
    }

    /** 组件：设置标题栏 */
    private fun setupHeader() {
        setTitleText(getString(R.string.create_2))
        setToolbarVisible(true)
    }

    /** 组件：初始化 RecyclerView */
    private fun setupRecyclerView() {
        AdRegistry.setPosition(AdPositions.advertising)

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
                    value = PictureRatio.VERTICAL,
                    name = getString(R.string.fragment_create_single_text_scale_portrait),
                    isChecked = true
                )
            )
            add(
                CreatePictureScaleItemEntity(
                    value = PictureRatio.SQUARE,
                    name = getString(R.string.fragment_create_single_text_scale_square),
                    isChecked = false
                )
            )
            add(
                CreatePictureScaleItemEntity(
                    value = PictureRatio.LANDSCAPE,
                    name = getString(R.string.fragment_create_single_text_scale_landscape),
                    isChecked = false
                )
            )
        }

        // Clearing first keeps a repeated call from duplicating the three items.
        adapter.items().clear()
        adapter.items().addAll(items)

        // The first item is pre-checked portrait, matching the default selectedRatio, so state and
        // list agree before any tap.
        selectedItem = items.firstOrNull()
    }

    /** 事件：比例项选中 */
    private fun onScaleItemSelected(item: CreatePictureScaleItemEntity) {
        // Tapping the selected item again does nothing, which avoids a needless refresh.
        if (selectedItem === item) return

        // Exactly one item stays checked: the old one is cleared before the new one is set.
        selectedItem?.isChecked = false
        item.isChecked = true
        selectedItem = item
        adapter.notifyDataSetChanged()

        // Falls back to portrait if no item or value is selected.
        selectedRatio = selectedItem?.value?.value?.toString() ?: PictureRatio.VERTICAL.value.toString()
    }

    private fun startCreate() {
        val activity = activity ?: return
        // With login enabled and no limit reached, the user goes to login and creation does not
        // start here.
        if (isLoginEnabled() && !CreateChecker.isLimited()) {
            WeChatLoginActivity.LAUNCHER.startActivity(activity, "StartCreate", "EmojiCreate")
            return
        }
        // The ad step runs only when CreateChecker.enabled() is false.
        if (!CreateChecker.enabled()) {
            if (AdPresenter.currentAd() == null) {
                AdPresenter.load {
                    // The load finishes later, so the activity may be gone by then; in that case
                    // nothing happens.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // Re-check after loading, since the callback can run with no ad; a toast
                        // ends the attempt instead of loading again.
                        if (AdPresenter.currentAd() == null) {
                            ToastUtil.show(activity, R.string.ad_load_failed)
                            return@load
                        }
                        startCreate()
                    }
                }
                return
            }
            val ad = AdPresenter.currentAd()
            if (ad != null) {
                val rewarded = AdPresenter.show(
                    activity = activity,
                    source = "CreateStart",
                    ad = ad,
                    onClose = { launchCreateFlow() },
                    onGranted = {
                        LoginLauncher.start(
                            activity, "StartCreate", "EmojiCreate", 1001,
                            closeable = true, fullScreen = false
                        )
                    },
                    onDenied = { launchCreateFlow() },
                    onError = { launchCreateFlow() }
                )
                // When show returns true, the ad callbacks carry the flow on; otherwise creation
                // starts without the ad.
                if (rewarded) return
            }
        }

        launchCreateFlow()
    }

    private fun scheduleEmojiGuildToast() {
        // The guide toast shows at most once; the flag is written only after it appears.
        if (PreferenceHelper.instance.getBoolean("toastKeyEmojiGuild")) return
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            showEmojiGuildToast()
        }, 1000)
    }

    /** 事件：表情制作指引提示 */
    private fun showEmojiGuildToast() {
        // The delay can outlast the fragment's attachment; with no context the toast is skipped
        // and the flag stays unset, so the next resume tries again.
        val ctx = context ?: return
        Toast(ctx).apply {
            setView(LayoutInflater.from(ctx).inflate(R.layout.toast_tip_layout, null, false))
            view?.setBackgroundResource(R.drawable.defaultemoji)
            (view as? TextView)?.setTextColor(ContextCompat.getColor(ctx, R.color.white_60))
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
        PreferenceHelper.instance.putBoolean("toastKeyEmojiGuild", true)
    }

    /** 事件：拼接历史关键词并进入制作页 */
    private fun launchCreateFlow() {
        val act = activity ?: return
        MainScope().launch {
            // History values are joined with no separator, e.g. "a" and "b" give "ab"; an empty
            // history gives "".
            val keywords = withContext(Dispatchers.IO) {
                HistoryViewModel.items()
                    .fold("") { acc, model -> acc + model.value() }
            }
            CreatingActivity.instance = ToastMessenger.check(act.window?.decorView)
            // Read again after the IO switch, since the fragment may have detached meanwhile.
            val currentActivity = activity ?: return@launch
            val config = AdConfig.instance.current()
                ?.apply { this.ratio = selectedRatio }
                ?: AppConfigSnapshot(
                    null, selectedRatio, null, "7.5", "acgn_diffusion",
                    "false", "false", "70", null, null
                )
            val request = AdRequest()
            request.page = sourcePage
            request.type = "EmojiCreate"
            CreatingActivity.launch(
                activity = currentActivity,
                mode = 1,
                config = config,
                keywordsList = keywords,
                request = request
            )
        }
        // Runs at once, before the coroutine opens the create screen.
        setupDatabaseForCurrentUrl("CreateStart", sourcePage, type = "EmojiCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared instance set in launchCreateFlow.
        CreatingActivity.instance = null
    }

    companion object {
        fun newInstance(): CreateEmojiFragment = CreateEmojiFragment()
    }
}
