/*
 * Runs the splash screen: once the view model reports whether privacy consent is still needed, it
 * either enters the app at once or shows a two-step consent flow whose agree buttons also enter
 * the app. Entering starts SDKs and startup work, plays a progress bar and a logo animation
 * lasting the splash duration, and asks PageCache for a result through readyObserver.
 * readyObserver keeps only the first result and holds the exit until the duration has passed since
 * the progress started. If no result has arrived when the bar fills, it is fed a default, and the
 * exit is signalled by setting the view model's exit flag.
 */
package app.create

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.NotchUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.corelab.fornax.Fornax

import app.common.ui.widget.ClickCallback
import app.common.ui.widget.DisplayUtils
import app.init.AppStarter
import app.lifecycle.delegate.AccountLoginAgent
import app.lifecycle.delegate.ActivityUtils
import app.main.PageCache
import app.init.SplashScreen
import app.device2.ServiceRequests
import app.splash.viewmodel.SplashViewModel
import app.analytics.events.EventTracker
import app.splash.analytics.config.SplashConfig
import app.splash.ads.preload.AdPreloader
import app.ui.policy.links.PolicyLinkHelper
import app.splash.device.notch.NotchState
import app.privacy.StartupManager

import base.config.registry.ConfigRegistrarFive
import app.cache8.AppContext
import base.platform.core.tracking.DownloadListener
import app.mdid.supplier.MdidHelper

class SplashFragment : Fragment() {
    private var adContainer: ViewGroup? = null
    private var animatorSet: AnimatorSet? = null
    private var progressAnim: ValueAnimator? = null

    /**
     * Splash length in milliseconds, 1500 by default. The agree buttons replace it with the
     * configured value before entering, so the direct path keeps the default. It drives the
     * progress bar, the logo animation and the wait in readyObserver.
     */
    private var duration: Long = 1500

    private var logoView: View? = null

    private var progressBar: ProgressBar? = null

    private var subtitleText: TextView? = null

    private var titleText: TextView? = null

    private var viewModel: SplashViewModel? = null

    /**
     * Set when the progress bar starts; readyObserver measures elapsed time from here, so
     * startProgress has to run before PageCache answers.
     */
    private var startTime: Long = 0
    private val adShown = AtomicBoolean(false)
    private var pageHolder: ActivityUtils? = null
    /**
     * Only the first holder is used; later calls, including the default fed by the progress bar,
     * do nothing once pageHolder is set. With 1500 ms, a result after 400 ms posts postReady about
     * 1100 ms later, while one after 1600 ms calls it at once.
     */
    private val readyObserver: (ActivityUtils) -> Unit = { holder ->
        if (pageHolder == null) {
            pageHolder = holder
            PageCache.fetch(requireContext(), holder)
            AccountLoginAgent.emit(holder)
            val spendTime = System.currentTimeMillis() - startTime
            if (spendTime < getDurationMs()) {
                val remain = getDurationMs() - (System.currentTimeMillis() - startTime)
                // Scheduled through adContainer's message queue, so the delay runs only if that
                // view was found.
                adContainer?.postDelayed({ postReady() }, remain)
            } else {
                postReady()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.card_link_credit, container, false)
    }

    /**
     * The logo animation is cancelled only here, at fragment destruction, while the progress
     * animator is cancelled with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
    }

    override fun onDestroyView() {
        // Unregisters the observer so PageCache stops holding this fragment's callback once its
        // view is gone.
        PageCache.remove(readyObserver)
        progressAnim?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        view.findViewById<View>(R.id.base_ball_spin)
        adContainer = view.findViewById(R.id.weld_brass_cool)
        view.findViewById<View>(R.id.alarm_anchor_zeolite)
        progressBar = view.findViewById(R.id.ingot_dune_spice)
        logoView = view.findViewById(R.id.bulk_night_tent)

        bindViews(view)
        EventTracker.trackPage("SplashPage", "SplashPage")
    }

    fun playEntrance() {
        startProgress()

        setupAnimation()
        animateIn(titleText, 0f, 1f, 1500)
        animateIn(subtitleText, 0f, 1f, 1500)

        EventTracker.trackPage("LoadingPage", "SplashPage")
    }

    /**
     * The one-second wait runs in the fragment's lifecycle scope, so it ends if the fragment is
     * destroyed first. Preloading happens on the main thread only when PageCache reports ready.
     * Exceptions are printed, not rethrown.
     */
    fun loadAdAsync() {
        lifecycleScope.launch {
            try {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (PageCache.isReady(AppContext.getContext())) {
                        AdPreloader.preload()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // --------------------------------------------------------------------------
    // 视图绑定（LiveData 驱动 UI）
    // --------------------------------------------------------------------------

    fun bindViews(view: View) {
        // Tied to the view lifecycle; states other than 1 and 2 are ignored. Observation is set up
        // before bind is called on the view model.
        viewModel?.stateLiveData()?.observe(viewLifecycleOwner) { state ->
            // 1：直接进入；2：展示隐私协议
            when (state) {
                1 -> enterApp()
                2 -> showAgreement(view)
            }
        }
        activity?.let { act -> viewModel?.bind(act) }
    }

    // --------------------------------------------------------------------------
    // 动画
    // --------------------------------------------------------------------------

    fun setupAnimation() {
        val scaleInX = ObjectAnimator.ofFloat(logoView, View.SCALE_X, 1f, 1.1f)
        val scaleInY = ObjectAnimator.ofFloat(logoView, View.SCALE_Y, 1f, 1.1f)
        animatorSet = AnimatorSet().apply {
            setDuration(getDurationMs())
            playTogether(scaleInX, scaleInY)
        }
        animatorSet?.start()
    }

    private fun enterApp() {
        val ext = Bundle()
        ext.putString("name_s", "fornax")
        try {
            // Both Fornax values are joined by a comma; if either call throws, the key is left out
            // and loading continues.
            ext.putString("result_code_s", Fornax.d().toString() + "," + Fornax.v().toString())
        } catch (e: Throwable) {
            // 取不到时不带 result_code_s
        }
        AppContext.loadSdk("PsSdk", 67244405, ext)

        MdidHelper.init()

        activity?.let { activity ->
            AppStarter.start(activity)
            StartupManager.start(activity)

            DownloadListener.logPrivacyAgree()
            // Notch detection is deferred to adContainer's queue and is skipped if that view is
            // null.
            adContainer?.post {
                NotchState.setHasNotch(NotchUtils.hasNotchScreen(activity))
            }
        }
        // playEntrance has to come before query, because it sets the startTime that readyObserver
        // subtracts from.
        playEntrance()
        PageCache.query(AppContext.get(), readyObserver)

        ConfigRegistrarFive.setEnabled(true)
        loadAdAsync()
        SplashScreen.dismiss()
        PolicyLinkHelper.init(null)
    }

    private fun postReady() {
        // Skips when the flag already reads true. postValue delivers later on the main thread, so
        // only earlier deliveries are seen here.
        if (viewModel?.exitLiveData()?.value == true) {
            return
        }
        viewModel?.exitLiveData()?.postValue(true)
    }

    fun setDurationMs(value: Long) {
        duration = value
    }

    fun getDurationMs(): Long {

        return duration
    }

    /**
     * Progress goes from 0 to 100 over the splash duration. Any earlier animator is cancelled
     * first, so a repeated call leaves only one running.
     */
    fun startProgress() {
        progressBar?.max = 100
        progressBar?.progress = 0
        progressBar?.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(0, 100)
        progressAnim?.cancel()
        progressAnim = animator
        animator.duration = getDurationMs()
        startTime = System.currentTimeMillis()
        animator.addUpdateListener { progressAnimator ->
            progressBar?.progress = progressAnimator.animatedValue as Int
            // When the bar reaches 100 and PageCache has not answered, ActivityUtils.NATURAL is
            // used so the exit still happens. By then elapsed time is about the full duration, so
            // postReady runs at once or after a few milliseconds.
            if (progressAnimator.animatedValue as Int >= 100) {
                adShown.set(true)
                // 进度走完仍无结果时，按默认结果继续
                if (pageHolder == null) {
                    readyObserver(ActivityUtils.NATURAL)
                }
            }
        }

        animator.start()
    }

    /**
     * Two consent panels are used. The first is youAgree; its refuse button hides it and shows the
     * second panel, layout, where the exit button finishes the activity. Either agree button
     * applies the configured duration and then calls enterApp.
     */
    fun showAgreement(view: View) {
        DownloadListener.logPrivacyStart()
        val tvPs = view.findViewById<TextView>(R.id.double_cap_desert)
        val tvUs = view.findViewById<TextView>(R.id.wing_meter_egg)
        val youAgree = view.findViewById<View>(R.id.secret_chain_brisk)
        val layout = view.findViewById<View>(R.id.dust_party_ingot)
        val exit = view.findViewById<TextView>(R.id.anchor_dust_shell)
        val agreeBtn = view
            .findViewById<TextView>(R.id.lantern_candy_pulse)
        val secondAgreeBtn = view.findViewById<TextView>(R.id.pixel_vault_spring)

        youAgree.visibility = View.VISIBLE
        EventTracker.trackShow("PrivacyShow", "SplashPage", "First")
        context?.let {
            // tvPs is bound with kind 1 and tvUs with kind 2.
            ServiceRequests.bind(it, tvPs, 1)
            ServiceRequests.bind(it, tvUs, 2)
        }

        exit.setOnClickListener {
            DownloadListener.logPrivacyEnd()
            activity?.finish()
            EventTracker.trackClick("PrivacyRefuse", "SplashPage", "Second")
        }
        // 第一次拒绝：切换到第二个协议弹窗
        view.findViewById<TextView>(2131363691).setOnClickListener {
            DownloadListener.logPrivacyEnd()
            youAgree.visibility = View.GONE
            layout.visibility = View.VISIBLE
            EventTracker.trackShow("PrivacyShow", "SplashPage", "Second")
            EventTracker.trackClick("PrivacyRefuse", "SplashPage", "First")
        }

        // Both agree buttons get a white background with 50dp rounded corners, built in code
        // rather than from a resource.
        val secondAgreeDrawable = GradientDrawable()
        secondAgreeDrawable.setColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    secondAgreeBtn.context,
                    R.color.white
                )
            )
        )
        secondAgreeDrawable.cornerRadius = DisplayUtils.dp(50f)
        secondAgreeBtn.background = secondAgreeDrawable
        secondAgreeBtn.setOnClickListener(object : ClickCallback() {
            override fun onClicked(v: View) {
                DownloadListener.logPrivacyAgree()
                // The duration is set before enterApp, so the progress bar, the logo animation and
                // the readiness wait all use the configured value.
                setDurationMs(SplashConfig.splashDuration())
                enterApp()
                layout.visibility = View.GONE
                EventTracker.trackClick("PrivacyAgree", "SplashPage", "Second")
            }
        })

        val agreeDrawable = GradientDrawable()
        agreeDrawable.setColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    agreeBtn.context,
                    R.color.white
                )
            )
        )
        agreeDrawable.cornerRadius = DisplayUtils.dp(50f)
        agreeBtn.background = agreeDrawable
        agreeBtn.setOnClickListener(object : ClickCallback() {
            override fun onClicked(v: View) {
                DownloadListener.logPrivacyAgree()
                setDurationMs(SplashConfig.splashDuration())
                enterApp()
                youAgree.visibility = View.GONE
                EventTracker.trackClick("PrivacyAgree", "SplashPage", "First")
            }
        })
    }

    /**
     * Returns without animating when the view is already visible, so each view fades in at most
     * once; a null view leaves this as a no-op.
     */
    fun animateIn(view: View?, from: Float, to: Float, duration: Long) {
        if (view != null && view.visibility == View.VISIBLE) return

        view?.visibility = View.VISIBLE
        val animation: Animation = AlphaAnimation(from, to)
        animation.duration = duration
        view?.startAnimation(animation)
    }
}
