/*
 * Shows a waiting screen while an AI image is created, then hands the outcome on. The companion's
 * startActivity packs the request into intent extras, and the caller must first store a bitmap
 * with setBackgroundBitmap. onCreate reads the extras, blurs and darkens that bitmap into the
 * window background, and starts work through showLoadingPage, which calls either
 * viewModel.generate or viewModel.startTask. A fake progress counter and a delayed toolbar reveal
 * are timed from viewModel.waitMillis. resultLiveData leads to onResult, which opens
 * WorkViewActivity, and errorLiveData leads to onError, which shows a toast; both then finish.
 */
package solveDex

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable
import app.core.base.BaseActivity
import app.main.ui.util.ConfigRegistrarThree as ActivityLauncher
import app.util.DeviceUtils
import app.cache.net.EncodeException
import app.lantazo.CoupletsInfo
import app.ai.result.AiResultViewModel
import app.model.entity.AiWorkDeleteEvent
import app.model.AiHistoryRecord
import app.model.Wallpaper as ArgChecks
import app.model.Category
import app.model.FilterParams
import app.model.SearchKeyword as KeywordParams
import app.paint.api.AiPaintApi.AiResultBean as CreateResult
import app.calendar.VipChecker
import app.host.context.Analytics
import app.main.helper.ImageBlur as AdRegistry
import app.toast.util.ToastMessenger
import app.toast.util.ToastMessenger as ToastUtils
import ad.config.core.VipManager
import app.ui.image2.TickerText as TipAdapter
import app.core.work.status.WorkStatus
import messaging.bus.core.MessageBus as EventTracker

class CreatingActivity : BaseActivity() {

    /**
     * Index into works of the item this run updates; -1 means no item, and onResult and onError
     * only touch it when it is within the list's bounds.
     */
    private var currentPosition = -1
    private var id: String? = null
    private var type = -1

    /**
     * Set only by animateToolbar; until then onBackPressedDefault shows a tip instead of leaving.
     */
    private var toolbarShown = false

    /**
     * Kept as a field so onDestroy can remove exactly this callback from handler.
     */
    private var start = Runnable { startProgress() }

    private lateinit var progressText: TextView

    companion object {
        /**
         * Shared across instances: onCreate finishes at once when it is null, and onDestroy clears
         * it, so each launch needs a fresh setBackgroundBitmap call.
         */
        private var backgroundBitmap: Bitmap? = null

        fun setBackgroundBitmap(bitmap: Bitmap?) {
            backgroundBitmap = bitmap
        }

        fun getBackgroundBitmap(): Bitmap? {
            return backgroundBitmap
        }


        /**
         * Always returns true. The type maps to a source tag: 0 to "TextCreate", 1 to
         * "EmojiCreate", 2 to "PhotoCreate", 3 to "CoupletsCreate", and any other value to an
         * empty tag.
         */
        fun startActivity(
            ctx: Activity,
            type: Int,
            param: FilterParams?,
            id: String? = null,
            coupletsBeforeYearsInfo: ArgChecks? = null,
            keywords: String? = null,
            extraArg3: CoupletsInfo? = null,
            category: Category? = null,
            works: List<AiHistoryRecord>? = null,
            currentPosition: Int? = null
        ): Boolean {
            VipChecker.INSTANCE.check(true)
            val fromSource = when (type) {
                0 -> "TextCreate"
                1 -> "EmojiCreate"
                2 -> "PhotoCreate"
                3 -> "CoupletsCreate"
                else -> ""
            }

            val intent = Intent(ctx, CreatingActivity::class.java).apply {
                putExtra("extra_type", type)
                putExtra("extra_id", id)
                putExtra("extra_arg1", param)
                putExtra("extra_arg2", coupletsBeforeYearsInfo)
                putExtra("extra_arg3", extraArg3)
                putExtra("extra_key_word", keywords)
                // The tag is stored on the Category before it is serialized, so the receiving
                // activity reads it back through formSource.
                category?.setSource(fromSource)
                putExtra("form_source", category)
                // A list that is not Serializable makes the safe cast yield null, so the activity
                // then sees no works.
                putExtra("works", works as? Serializable)
                // A null position reads back as -1 through getIntExtra in onCreate.
                putExtra("currentPosition", currentPosition)
            }
            ctx.startActivity(intent)
            ctx.overridePendingTransition(
                R.anim.transition_slide_in,
                R.anim.transition_slide_out
            )
            return true
        }
    }

    private var extraArg1: FilterParams? = null
    private var extraArg2: ArgChecks? = null
    private var extraArg3: CoupletsInfo? = null
    private var keyWord: String? = null
    private lateinit var lottieAnimationView: AutoCycleView
    private lateinit var tipView: ColorTextSwitcher
    private var toolbarAnimator: ObjectAnimator? = null
    private lateinit var viewModel: AiResultViewModel
    private val handler = Handler(Looper.getMainLooper())

    private var tickerText: TipAdapter? = null

    private fun setupTipView(list: List<CharSequence>) {
        this.tickerText = TipAdapter(tipView, list)

        tickerText?.start()
    }

    private var formSource: Category? = null
    private var works: List<AiHistoryRecord>? = null


    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.transition_slide_in,
            R.anim.transition_slide_out
        )
    }

    /**
     * Handles the screen opened by showLoadingPage with request code 1001. If the result is OK and
     * isNewUser is true, nothing happens and the activity stays open. If it is OK and vip is true,
     * creation is retried. Any other result finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                val vip = data?.getBooleanExtra("extra_arg1", false) ?: false
                val isNewUser = data?.getBooleanExtra("extra_arg2", false) ?: false
                if (!isNewUser) {
                    if (vip) {
                        showLoadingPage(true)
                    } else {
                        finish()
                    }
                }
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // formSource must be read before initViews, because initViews copies it into the view
        // model's category.
        formSource = intent.getSerializableExtra("form_source") as? Category
        works = intent.getSerializableExtra("works") as? MutableList<AiHistoryRecord>

        currentPosition = intent.getIntExtra("currentPosition", -1)
        initViews()

        // readIntentExtras needs viewModel and the views, so it must run after initViews.
        readIntentExtras()
        if (backgroundBitmap == null) {
            finish()
            return
        }

        MainScope().launch {
            // The bitmap work runs on Dispatchers.Default. AdRegistry.blur is given 25 and false,
            // then black_dd_color is drawn over the result before it becomes the window
            // background.
            val blurredBitmap = withContext(Dispatchers.Default) {
                // 在后台线程进行图像处理
                AdRegistry.blur(this@CreatingActivity, getBackgroundBitmap()!!, 25, false).apply {
                    // 在 Bitmap 上覆盖一层颜色
                    val canvas = Canvas(this)
                    canvas.drawColor(resources.getColor(R.color.black_dd_color))
                }
            }
            // 将处理后的图像设置为 Window 的背景
            window?.setBackgroundDrawable(
                BitmapDrawable(
                    resources,
                    blurredBitmap
                )
            )
        }
        // Creation starts as an entry call, which skips the non-VIP branch inside showLoadingPage.
        showLoadingPage(true)
    }

    /**
     * While the toolbar is still hidden, back only shows a tip; the plain onBackPressed override
     * below is empty.
     */
    override fun onBackPressedDefault() {
        if (!toolbarShown) {
            ToastUtils.show(this, R.string.creating_to_back_home_tips)
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(start)
        progressAnimator.cancel()
        tickerText?.stop()
        // Drops the shared bitmap so a later launch without a new one finishes immediately.
        backgroundBitmap = null

        toolbarAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * The animation is paused and hidden while the activity is not in front, and onResume reverses
     * both.
     */
    override fun onPause() {
        super.onPause()
        lottieAnimationView.visibility = View.INVISIBLE
        lottieAnimationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        lottieAnimationView.visibility = View.VISIBLE
        lottieAnimationView.resumeAnimation()
    }

    override fun getLayoutId() = R.layout.activity_creating

    override fun isToolbarVisible() = false

    /**
     * The toolbar stays gone for waitMillis plus 2000 ms, then fades in. For example, waitMillis
     * of 3000 reveals it after 5 s.
     */
    fun hideToolbarThenShow() {
        val toolbar = getToolbar()
        toolbar?.run {
            visibility = View.GONE
            val time = viewModel.waitMillis + 2000
            this@CreatingActivity.handler.postDelayed(
                {
                    animateToolbar(this)
                }, time
            )
        }
    }

    fun initViews() {
        progressText = findViewById(R.id.progressText)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        tipView = findViewById(R.id.tipView)
        // Scoped to this activity, so the same AiResultViewModel instance serves every observer
        // set up in readIntentExtras.
        viewModel = ViewModelProvider(this)[AiResultViewModel::class.java].apply {
            category = formSource
        }
    }

    override fun isProgressVisible() = false

    fun getCategory(): Category? {
        return formSource
    }

    /**
     * Builds a filled background with all eight corner radii at 16 dp for tipView. It also sets
     * the lottie view to loop the assets under lottie/creating forever, restarting at the start of
     * each loop.
     */
    fun setupTipViewStyle() {
        val dp16 = DeviceUtils.dp(this, 16f)
        val radii = floatArrayOf(dp16, dp16, dp16, dp16, dp16, dp16, dp16, dp16)
        val shape = RoundRectShape(radii, null, radii)
        val drawable = ShapeDrawable(shape)

        drawable.paint.isAntiAlias = true
        drawable.paint.style = Paint.Style.FILL
        val textColor = ContextCompat.getColor(this, R.color.common_checkbox_text_color)
        val bgColor = ContextCompat.getColor(this, R.color.common_checkbox_bg_color)
        val data = "lottie/creating/data.json"
        val folder = "lottie/creating/images"
        lottieAnimationView.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            imageAssetsFolder = folder
            setAnimation(data)
        }

        drawable.paint.color = bgColor
        tipView.setTextColor(textColor)
        tipView.background = drawable
    }

    /**
     * When id is empty, a new creation starts. A non-VIP user on a non-entry call is first sent to
     * ActivityLauncher for result 1001; otherwise generate runs, but only when extraArg1 exists.
     * When id is set, that existing task is resumed with startTask. Both started paths log the
     * same CreateLoadingPage event, tagged "Paid" or "Trial".
     */
    fun showLoadingPage(isEntry: Boolean) {
        if (id.isNullOrEmpty()) {
            if (!VipManager.isVip() && !isEntry) {
                val source = when (type) {
                    0 -> "TextCreate"
                    1 -> "EmojiCreate"
                    2 -> "PhotoCreate"
                    3 -> "CoupletsCreate"
                    else -> ""
                }
                // The answer comes back through onActivityResult with request code 1001.
                ActivityLauncher.startForResult(
                    this,
                    "StartCreate",
                    source,
                    1001,
                    true,
                    true,
                    false
                )
            } else {
                extraArg1?.let {
                    ToastMessenger.show(null, null)
                    viewModel.generate(
                        it,
                        keyWord,
                        extraArg2,
                        type,
                        extraArg3,
                        isEntry
                    )
                }
                Analytics.logEvent(
                    "CreateLoadingPage",
                    formSource?.getId(),
                    source = formSource?.getSourcePage(),
                    status = if (VipManager.isVip()) "Paid" else "Trial",
                    category = formSource?.getType()
                )
            }
        } else {
            id?.let {
                viewModel.startTask(it)
            }
            Analytics.logEvent(
                "CreateLoadingPage",
                formSource?.getId(),
                source = formSource?.getSourcePage(),
                status = if (VipManager.isVip()) "Paid" else "Trial",
                category = formSource?.getType()
            )
        }
    }

    /**
     * Shows one decimal and a percent sign, for example 12.34 shows as "12.3%". The format uses
     * the default locale, so the decimal separator can differ.
     */
    fun setProgressText(value: Float) {
        try {
            val str = "%.1f".format(value)
            progressText.text = "$str%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the toolbar as shown before fading it from alpha 0 to 1 over 500 ms; the animator is
     * kept so onDestroy can cancel it.
     */
    private fun animateToolbar(toolbar: Toolbar) {
        toolbarShown = true
        toolbar.alpha = 0f
        toolbar.visibility = View.VISIBLE

        toolbarAnimator = ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0f, 1f).apply {
            duration = 500
            start()
        }
    }

    /**
     * Stops at 99.9 so that only onResult ever shows 100%.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 99.9f)
    private fun startProgress() {
        // The run lasts 1000 ms longer than the toolbar delay. With waitMillis of 4000, the
        // counter runs for 7 s and the toolbar appears at 6 s.
        progressAnimator.duration = viewModel.waitMillis + 3000
        var lastProgress = 0f
        progressAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // Updates the text only after a rise of more than one point, so it changes about once
            // per percent rather than on every frame.
            if (progress - lastProgress > 1) {
                lastProgress = progress
                setProgressText(progress)
            }
        }
        progressAnimator.start()
    }

    override fun onBackPressed() {}

    fun getWorks(): List<AiHistoryRecord>? {
        return works;
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * type defaults to 0 when absent. Each serialized argument is kept only if the cast succeeds,
     * so a wrong type leaves the field null.
     */
    fun readIntentExtras() {
        type = intent.getIntExtra("extra_type", 0)
        id = intent.getStringExtra("extra_id")
        keyWord = intent.getStringExtra("extra_key_word")
        (intent.getSerializableExtra("extra_arg1") as? FilterParams)?.let { param ->
            extraArg1 = param
        }
        (intent.getSerializableExtra("extra_arg2") as? ArgChecks)?.let { info ->
            extraArg2 = info
        }
        (intent.getSerializableExtra("extra_arg3") as? CoupletsInfo)?.let { info ->
            extraArg3 = info
        }
        setupTipViewStyle()

        // Without creation parameters or a task id, there is nothing to run, so the activity
        // closes.
        if (extraArg1 == null && id == null) {
            finish()
            return
        }
        // The progress counter starts one second after setup, through the removable start
        // runnable.
        handler.postDelayed(start, 1000)
        viewModel.loadShuffledWords().observe(this) {
            setupTipView(it)
        }
        viewModel.resultLiveData.observe(this) {
            onResult(it)
        }
        viewModel.errorLiveData.observe(this) { code ->
            onError(code)
        }
        hideToolbarThenShow()
    }

    /**
     * Stops the fake progress and shows 100%. Then, only when extraArg1 is set, the works list is
     * built or updated and WorkViewActivity opens at index 0. The activity finishes in every case.
     */
    private fun onResult(result: CreateResult) {
        progressAnimator.cancel()
        setProgressText(100f)
        extraArg1?.let { param ->
            val list: List<AiHistoryRecord>?
            val isNewWork: Boolean
            // With no works passed in, a single successful record is built from the type,
            // result.url, the parameters and the keyword.
            if (getWorks().isNullOrEmpty()) {
                list = mutableListOf(
                    AiHistoryRecord(
                        null, null, null,
                        WorkStatus.success,
                        type,
                        null, null,
                        result.url,
                        null,
                        param,
                        KeywordParams().apply {
                            setKeyword(this@CreatingActivity.keyWord)
                        }
                    )
                )
                isNewWork = true
            } else {
                val items = getWorks()
                if (items != null) {
                    // An out-of-range position, such as the default -1, skips the update and the
                    // event, but the list is still shown.
                    getCurrentPosition().takeIf { pos -> pos >= 0 && pos < items.size }?.let { pos ->
                        items[pos].apply {
                            status = WorkStatus.success
                            resultUrl = result.url
                        }
                        // Posts the whole updated list with true, so other screens holding the
                        // works can pick up the new status.
                        EventTracker.getDefault().post(AiWorkDeleteEvent(null, items, true))
                    }
                }
                list = getWorks()
                isNewWork = false
            }
            if (list != null) {
                WorkViewActivity.startActivity(this, list, 0)
            }
        }
        finish()
    }

    /**
     * Maps the server code to a message; a null code or an unknown code, for example 500, falls
     * back to ai_error_again.
     */
    private fun onError(code: EncodeException?) {
        val codeStringRes = when (code?.code) {
            407 -> R.string.ai_error_filtered
            409 -> R.string.ai_error_task_submission
            424 -> R.string.ai_error_enter_image
            426 -> R.string.ai_image_discontinued
            604 -> R.string.ai_error_500
            // For example, 40901 and 40907 both map to the repeat message, while 40902 through
            // 40906 map to task submission.
            40901,
            40907 -> R.string.ai_error_repeat
            40902,
            40903,
            40904,
            40905,
            40906 -> R.string.ai_error_task_submission
            else -> R.string.ai_error_again
        }
        val error = this.getString(codeStringRes)

        ToastUtils.show(this, error)

        // With no works list there is no item to mark, so the activity just closes after the
        // toast.
        val items = getWorks()
        if (items.isNullOrEmpty()) {
            finish()
            return
        }

        // Only a valid position marks that item as failed and posts the list; otherwise the
        // activity closes unchanged.
        getCurrentPosition().takeIf { pos -> pos >= 0 && pos < items.size }?.let { pos ->
            items[pos].apply {
                status = WorkStatus.failed
            }
            EventTracker.getDefault().post(AiWorkDeleteEvent(null, items, true))
        }
        finish()
    }
}
