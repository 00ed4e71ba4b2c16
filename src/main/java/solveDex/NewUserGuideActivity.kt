/*
 * Runs a three-step onboarding guide: the user picks a label from a two-column grid, its
 * description is typed out character by character, and a picture for that choice is loaded with
 * Glide behind a loading animation. Each successful load advances currentStep and swaps the grid
 * to the picked node's children. After the third successful load, or on skip, navigateNext stores
 * the guide as seen and leaves. The previous picture is blurred into the placeholder for the next
 * load, and isNavigating stops navigateNext from running twice.
 */
package solveDex

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.data.prefs.PreferenceHelper as PageCache
import app.analytics.events.EventTracker
import app.ui.base.BaseFragmentActivity
import app.lantazo.AbPlanConfig
import app.lantazo.AdPresenter
import app.main.ui.util.ConfigRegistrarThree
import app.main.helper.ImageBlur
import app.toast.util.ToastMessenger
import app.model.TreeNode
import app.preview.LabelAdapter
import app.util.DimensionConverter
import app.util.DimensionConverter as ScreenUtils
import app.main.view.ViewHelper
import app.main.wallpaper.R
import app.system.ui.StatusBarHelper

/**
 * 介绍页
 */
class NewUserGuideActivity : BaseFragmentActivity() {

    private var adapter: LabelAdapter? = null

    /**
     * 1-based step counter. Only updateStep raises it, and it never goes past 3, because at step 3
     * updateStep navigates away instead of incrementing.
     */
    private var currentStep: Int = 1

    /**
     * Both the skip click and the delayed step-3 call reach navigateNext, so this flag stops the
     * preference write, the start call and finish from repeating.
     */
    private var isNavigating = false
    /**
     * Blur of the last loaded picture, used as the placeholder for the next request. It stays null
     * until one picture has loaded, so the first request falls back to a drawable resource.
     */
    private var blurredBitmap: Bitmap? = null
    /**
     * Set in onResourceReady and blurred at the start of the next showBlurredPicture.
     */
    private var pictureBitmap: Bitmap? = null
    /**
     * Icon URL of the last successful load, passed on in navigateNext. It is still null if the
     * user skips before any picture loads.
     */
    private var sourceTag: String? = null

    override fun getLayoutId(): Int = R.layout.activity_new_user_guide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        EventTracker.trackPage("NewUserPage", "SplashPage")
    }

    /**
     * Scales the loading view from full size to zero around its centre (both pivots 0.5 relative
     * to itself) over 400 ms, and sets it GONE in the same call.
     */
    private fun hideLoadingAnimation() {
        val alphaAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        alphaAnimation.duration = 400
        findViewById<AssetAnimationView>(R.id.lottie_loading)?.animation = alphaAnimation
        alphaAnimation.start()
        findViewById<AssetAnimationView>(R.id.lottie_loading)?.visibility = View.GONE
    }

    /**
     * Loops forever until the first grid item click cancels and hides it; it is started only from
     * setupViews.
     */
    private fun playGuideAnimation() {
        val lottie = findViewById<AssetAnimationView>(R.id.lottie_guide) ?: return
// 设置动画参数
        lottie.repeatCount = ValueAnimator.INFINITE
        lottie.repeatMode = ValueAnimator.RESTART
        lottie.setImageAssetsFolder("lottie/new_user_guide/images")
        lottie.setAnimation("lottie/new_user_guide/data.json")
// 开始动画
        lottie.playAnimation()
    }

    /**
     * Passing false to setDarkText asks for light status bar text, presumably for a dark page
     * background.
     */
    override fun setupStatusBar() {
        val statusBar = StatusBarHelper.from(this)
        statusBar.setDarkText(false)
        statusBar.apply()
    }

    // Back navigation is disabled while the guide is shown
    override fun onBackPressed() {
    }

    /**
     * Stores true under keyNewUserGuide before leaving. A missing or disabled AB config skips the
     * display page, and finish runs in both cases after any start call.
     */
    private fun navigateNext() {
        if (isNavigating) return
        isNavigating = true
        PageCache.get().putBoolean(
            "keyNewUserGuide",
            true
        )

        //跳展示页(新ab方案才展示)
        val originPlan = AbPlanConfig.get().getConfig()
        if (originPlan != null && originPlan.isEnabled()) {
            ConfigRegistrarThree.start(
                this,
                "NewUserPage",
                true,
                false,
                sourceTag
            )
        }

        finish()
    }

    /**
     * The adapter exists only when the root node has children. With null children the grid gets a
     * null adapter, no click handler is attached, and only skip can leave the page.
     */
    private fun setupViews() {
        val guidePage = AdPresenter.instance().getValue()
        findViewById<TextView>(R.id.tv_title).text = guidePage?.title
        // Highlights the range 0 to 1 of the formatted step label in white, which is its first
        // character.
        ViewHelper.setHighlightText(
            findViewById<TextView>(R.id.tv_step),
            getStepLabel(), 0, 1, com.bytedance.sdk.openadsdk.R.color.white
        )
        guidePage?.children?.let { itemList ->
            trackStep(currentStep)
            playGuideAnimation()
            adapter = LabelAdapter(itemList)
        }

        findViewById<RecyclerView>(R.id.rv_content)?.let {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = adapter
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Even positions (the left column of the two-span grid) get an 8 dp right gap
                    // and odd positions get none, which leaves one gutter between columns. A
                    // detached view reports -1, and -1 % 2 is -1 in Kotlin, so it takes the zero
                    // branch.
                    val position = parent.getChildAdapterPosition(view)
                    if (position % 2 == 0) {
                        outRect.right = DimensionConverter.dp(this@NewUserGuideActivity, 8f)
                    } else {
                        outRect.right = DimensionConverter.dp(this@NewUserGuideActivity, 0f)
                    }
                }
            })
        }
        // Order on click: stop the guide animation, log the pick at the current step, start typing
        // the description, then begin the delayed picture load. The step itself only advances once
        // the picture arrives.
        adapter?.setOnItemClick { data, position ->
            findViewById<AssetAnimationView>(R.id.lottie_guide)?.cancelAnimation()
            findViewById<AssetAnimationView>(R.id.lottie_guide)?.visibility = View.GONE
            trackStepClick(data, position)
            typeDescription(data)
            showBlurredPicture(data)
        }
        ViewHelper.setOnSingleClick(findViewById<TextView>(R.id.tv_skip)) {
            EventTracker.trackClick("Skip", "SplashPage")
            navigateNext()
        }
    }

    /**
     * Runs after a failed load and keeps only the text before the first full-width comma, dropping
     * the fragment typed for the failed step. For example, "A，B" becomes "A". With no comma, as
     * after a failure on step 1, it shows first_guide_content in the guide_image_loading colour
     * instead.
     */
    private fun adjustDescription() {
        val comma = "，"
        val text = findViewById<TextView>(R.id.tv_desc_content)?.text
        val index = text?.indexOf(comma) ?: -1
        if (index == -1) {
            findViewById<TextView>(R.id.tv_desc_content)?.text =
                resources.getString(R.string.first_guide_content)
            findViewById<TextView>(R.id.tv_desc_content)
                ?.setTextColor(resources.getColor(R.color.guide_image_loading))

        } else {
            findViewById<TextView>(R.id.tv_desc_content)?.text =
                text?.subSequence(0, index)
        }
    }

    /**
     * Shows a radius-25 blur of the previous picture at once and starts the loading animation.
     * After 2000 ms it loads iconUrl centre-cropped with 12 dp rounded corners and a 1000 ms
     * cross-fade. The isFinishing/isDestroyed check skips the load if the activity closed during
     * the delay.
     */
    private fun showBlurredPicture(guidePage: TreeNode) {
        val bitmap = pictureBitmap
        if (bitmap != null) {
            blurredBitmap = ImageBlur.blur(this, bitmap, 25, false)
            findViewById<ImageView>(R.id.picture_result)?.setImageBitmap(blurredBitmap)
        }
        showLoadingAnimation()
        findViewById<ImageView>(R.id.picture_result)?.postDelayed(
            {
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this).asBitmap()
                        .load(guidePage.iconUrl)
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(this, 12f)))
                        .transition(BitmapTransitionOptions().crossFade(1000))
                        .placeholder(
                            if (blurredBitmap == null) resources.getDrawable(2131231533)
                            else BitmapDrawable(blurredBitmap)
                        )
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning true tells Glide the failure is handled, so no error
                                // drawable is applied to the target. The adapter reset and the
                                // trimmed description let the user pick again at the same step.
                                adapter?.reset()
                                hideLoadingAnimation()
                                adjustDescription()
                                ToastMessenger.show(this@NewUserGuideActivity, 2131886518)
                                return true
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide put the bitmap into the ImageView
                                // itself. The URL and bitmap are kept for the next blur and for
                                // navigateNext.
                                sourceTag = guidePage.iconUrl
                                pictureBitmap = resource
                                hideLoadingAnimation()
                                updateStep(guidePage)
                                return false
                            }
                        })
                        .into(findViewById<ImageView>(R.id.picture_result))
                }
            },
            2000
        )
    }

    private fun getStepLabel(): String {
        // guide_title_step is formatted with the current step number.
        return resources.getString(R.string.guide_title_step, currentStep)
    }

    private fun showLoadingAnimation() {
        val lottie = findViewById<AssetAnimationView>(R.id.lottie_loading) ?: return
        lottie.visibility = View.VISIBLE
        lottie.repeatCount = ValueAnimator.INFINITE
        lottie.repeatMode = ValueAnimator.RESTART
        lottie.setImageAssetsFolder("lottie/guide_picture_loading/images")
        lottie.setAnimation("lottie/guide_picture_loading/data.json")
        lottie.playAnimation()

    }

    /**
     * On step 3 a successful load does not advance; it calls navigateNext after 3000 ms. Otherwise
     * the title and grid switch to the picked node and its children.
     */
    private fun updateStep(currentGuidePage: TreeNode) {
        if (currentStep == 3) {
            findViewById<TextView>(R.id.tv_step)?.postDelayed({
                navigateNext()

            }, 3000)
            return
        }
        findViewById<TextView>(R.id.tv_title)?.text = currentGuidePage.title
        currentGuidePage.children?.let {
            adapter?.setItems(it)
        }
        // Prefix increment, so the bar gets the new step, 2 after the first pick and 3 after the
        // second, before the label and tracking use it.
        findViewById<ProgressBar>(R.id.pb_step)?.progress = ++currentStep
        findViewById<TextView>(R.id.tv_step)?.let {
            ViewHelper
                .setHighlightText(it, getStepLabel(), 0, 1, com.bytedance.sdk.openadsdk.R.color.white)
        }

        trackStep(currentStep)
    }

    private fun trackStep(step: Int) {
        // Only steps 1 to 3 log an event; any other value logs nothing.
        when (step) {
            1 -> EventTracker.trackStep("FirstStep", "SplashPage")
            2 -> EventTracker.trackStep("SecondStep", "SplashPage")
            3 -> EventTracker.trackStep("ThirdStep", "SplashPage")
        }
    }

    private fun trackStepClick(data: TreeNode, position: Int) {
        // The picked name goes in a different optional slot per step: the second for step 1, the
        // first for step 2, the fifth for step 3. Position is logged 1-based, so adapter position
        // 0 is sent as "1".
        when (currentStep) {
            1 -> EventTracker.logActionEvent(
                "FirstStep",
                "SplashPage",
                null, data.name, null, null, null, null, null, null, null, null, null, null,
                (position + 1).toString(), null, null
            )

            2 -> EventTracker.logActionEvent(
                "SecondStep",
                "SplashPage",
                data.name, null, null, null, null, null, null, null, null, null, null, null,
                (position + 1).toString(), null, null
            )

            3 -> EventTracker.logActionEvent(
                "ThirdStep",
                "SplashPage",
                null, null, null, null, data.name, null, null, null, null, null, null, null,
                (position + 1).toString(), null, null
            )

        }
    }

    /**
     * Step 1 starts from empty text. Later steps append to the current text after a full-width
     * comma, so two picks give "first，second". This separator is what adjustDescription trims back
     * to.
     */
    private fun typeDescription(currentGuidePage: TreeNode) {
        val original =
            if (currentStep == 1) "" else findViewById<TextView>(R.id.tv_desc_content)?.text
        val tempText = if (currentStep == 1) {
            currentGuidePage.content.toString()
        } else {
            "，" + currentGuidePage.content
        }
        // Resets the colour to white because adjustDescription may have switched it to the loading
        // colour.
        findViewById<TextView>(R.id.tv_desc_content)?.setTextColor(resources.getColor(com.bytedance.sdk.openadsdk.R.color.white))
        val chars = tempText.toCharArray()
        val sb = StringBuilder(original)
        // Appends one character every 80 ms and sets the same StringBuilder on the TextView after
        // each append, so the text grows visibly.
        MainScope().launch {
            chars.forEach {
                sb.append(it)
                withContext(Dispatchers.Main) {
                    findViewById<TextView>(R.id.tv_desc_content)?.text = sb
                }
                delay(80)
            }
        }
    }

}
