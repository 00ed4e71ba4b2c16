/*
 * Hosts the home screen's bottom bar and swaps four fragments in one container, tracked as
 * DiscoverPage, CreatePage, MyPage and Settings. Tab taps, the create button and create deep links
 * all end in switchFragmentOrNull, which hides the shown fragment and shows the target. Before
 * currentTabIndex is set to the new tab, updateTabState clears the old tab's look. expandTitle
 * animates the create button's width when the create page is entered or left. onCreate must set
 * mCurrentFragment before any switch, because switches do nothing while it is null.
 */
package solveDex

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.data.prefs.PreferenceHelper
import app.analytics.events.EventTracker.trackPage as track
import app.analytics.events.EventTracker.trackEvent as trackTabSwitch
import app.ui.base.BaseFragment
import app.ui.base.BaseFragmentActivity
import app.lantazo.AbPlanConfig
import app.discover.ui.ConfigRegistrarFive
import app.discover.ui.DiscoverFragment as MyFragment
import app.main.ui.settings.AiHistoryFragment
import app.init.SplashScreen
import app.ui.image2.ClickUtil
import app.ai.result.UiStateViewModel
import app.core2.SdkInitializer
import app.system.statusbar.StatusBarHelper
import kotlinx.coroutines.launch
import app.create.ui.DiscoverFragment
import app.mdid.supplier.MdidHelper

class HomeActivity : BaseFragmentActivity() {
    companion object {
        /**
         * Request code checked in onActivityResult; only results carrying it are forwarded to a
         * fragment.
         */
        private const val IMPORT_GALLERY = 1001
    }

    /**
     * Fragment currently shown in R.id.container; switchFragmentOrNull hides it and replaces it,
     * and does nothing while it is null.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Single create page instance built with the activity and reused by every switch, deep link
     * and refresh, so its state survives tab changes.
     */
    private val mLanroTraSetting = DiscoverFragment.Companion().newInstance()

    private var mDiscoverTab: View? = null
    private var mMyTab: View? = null
    private var mSettingsTab: View? = null
    private var mCreateButton: TextView? = null
    private var mLeftDecor: View? = null
    private var mRightDecor: View? = null
    /**
     * Last state passed to expandTitle; starting at false means the first expandTitle(true)
     * animates the button from minWidth to maxWidth.
     */
    private var mIsTitleExpanded = false

    private var mDiscoverFragment: BaseFragment? = null
    private var mCreateFragment: BaseFragment? = null
    private var mSettingsFragment: Fragment? = null

    /**
     * Active tab: 0 discover, 1 create, 2 my, 3 settings. It starts at 1 because onCreate opens on
     * the create page. The click handlers read it to skip re-taps and to name the previous page in
     * tracking.
     */
    private var currentTabIndex = 1
    private var viewModel: UiStateViewModel? = null

    private var discoverLottieView: AutoCycleView? = null
    private var mineLottieView: AutoCycleView? = null
    private var settingsLottieView: AutoCycleView? = null

    private var discoverIcon: ImageView? = null
    private var myIcon: ImageView? = null
    private var settingsIcon: ImageView? = null

    override fun getLayoutId() = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // On recreation the manager restores old fragments; each is removed synchronously with
        // commitNow so the fresh instances added below are the only ones in the container.
        savedInstanceState?.let {
            supportFragmentManager.fragments.forEach { fragment ->
                supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            }
            supportFragmentManager.fragments.clear()
        }
        // The discover fragment is added and made current first so that switchFragmentOrNull,
        // which needs a non-null current fragment, can hide it and show the create page next. The
        // screen thus opens on the create page unless initViews switches back to discover.
        val discover = ConfigRegistrarFive()
        mDiscoverFragment = discover
        mCurrentFragment = discover
        supportFragmentManager.beginTransaction()
            .add(R.id.container, discover)
            .show(discover).commitAllowingStateLoss()

        switchFragmentOrNull(mLanroTraSetting)
        mLanroTraSetting.refreshCurrent()
        currentTabIndex = 1
        initViews()
        expandTitle(true)
        // Opens the new-user guide while the vip config is enabled and the keyNewUserGuide flag is
        // still false; the flag is not written here, so the guide opens on each onCreate until
        // something else sets it.
        val vm = AbPlanConfig.instance
        val g = vm.vipConfig()
        if (g?.isEnabled() == true) {
            val newuser = PreferenceHelper.instance.getBoolean("keyNewUserGuide", false)
            if (!newuser) {
                startActivity(Intent(this, NewUserGuideActivity::class.java))
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only URIs whose path starts with create are acted on. If another tab is active, its look
        // is cleared and the create page is shown. The title is then expanded and the type, topic
        // and style go to the create page, which receives null for any missing parameter.
        parseCreateParams(intent?.data)?.let { p ->
            if (currentTabIndex != 1) {
                updateTabState()
                switchFragmentOrNull(mLanroTraSetting)
                currentTabIndex = 1
            }
            expandTitle(true)
            mLanroTraSetting.postSelect(p.type, p.topicId, p.styleId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMPORT_GALLERY) {
            // Gallery-import results are forwarded to the first fragment the manager lists, which
            // after onCreate is the discover fragment added first; other request codes reach only
            // the superclass.
            val fragment = supportFragmentManager.fragments[0]
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    class CreateParams {
        var type: String? = null
        var topicId: String? = null
        var styleId: String? = null
    }

    /**
     * Leading slashes are trimmed before the prefix check, so the path "/create" matches, as does
     * "/createX". Example: .../create?type=a&topicId=7 yields type "a", topicId "7", styleId null.
     * A null or non-matching URI returns null; an opaque URI has no path and so also returns null.
     */
    fun parseCreateParams(uri: Uri?): CreateParams? {
        if (uri != null && uri.path?.trimStart('/')?.startsWith("create") == true) {
            val p = CreateParams()
            p.type = uri.getQueryParameter("type")
            p.topicId = uri.getQueryParameter("topicId")
            p.styleId = uri.getQueryParameter("styleId")
            return p
        }
        return null
    }

    override fun onStart() {
        super.onStart()
        // Launched on every onStart, so the three initializers run again each time the activity
        // returns to the foreground. They run in this order inside one coroutine, which is
        // cancelled when the lifecycle is destroyed.
        lifecycleScope.launch {
            MdidHelper.init()
            MdidHelper.load()
            SdkInitializer.init()
        }
    }

    /**
     * Nothing happens for a null target, a null current fragment, or the fragment already shown.
     * Otherwise one transaction adds the target if needed, hides the current one and shows the
     * target. The commit is asynchronous and allows state loss, while mCurrentFragment is updated
     * at once.
     */
    private fun switchFragmentOrNull(fragment: Fragment?) {
        fragment ?: return
        mCurrentFragment?.let {
            if (fragment != it) {
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                if (!fragment.isAdded) {
                    transaction.add(R.id.container, fragment)
                }
                mCurrentFragment?.let {
                    transaction.hide(it)
                }
                transaction.show(fragment)
                transaction.commitAllowingStateLoss()
                mCurrentFragment = fragment
            }
        }
    }

    override fun setupStatusBar() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setTransparent(false)
        statusBar.setColor(R.color.bg)
        statusBar.setDarkFont(false)
        statusBar.setBackground(R.color.status_bar_bg)
        statusBar.apply()
    }

    /**
     * Called only from the splash-enabled branch of initViews, after mCreateButton is looked up;
     * without the button no observers are registered. Voice results go into the create page input,
     * the button follows the view model's enabled flag and text, and any state emission stops the
     * voice input view.
     */
    fun setupViewModel() {
        viewModel = ViewModelProvider(this)[UiStateViewModel::class.java]
        val voiceInputView = findViewById<VoiceInputView>(R.id.vivSearch)
        voiceInputView.setSpeechResultCallback { result ->
            mLanroTraSetting.setInput(result)
            Unit
        }
        mCreateButton?.let { btn ->
            viewModel?.getEnabledLiveData()?.observe(this) { enabled: Boolean ->
                btn.isEnabled = enabled
            }
            viewModel?.textLiveData?.observe(this) { text: String -> btn.text = text }
            viewModel?.state()?.observe(this) { voiceInputView.stopRouter() }
        }
    }

    /**
     * Puts the discover and my tabs into their unselected state and preloads their Lottie assets
     * so the first tap can show the animation.
     */
    fun resetAnimations() {
        mDiscoverTab?.isSelected = false
        mMyTab?.isSelected = false
        discoverLottieView?.visibility = View.GONE
        mineLottieView?.visibility = View.GONE
        discoverLottieView?.imageAssetsFolder = "lottie/home/images"
        discoverLottieView?.setAnimation("lottie/home/data.json")
        mineLottieView?.imageAssetsFolder = "lottie/mine/images"
        mineLottieView?.setAnimation("lottie/mine/data.json")
    }

    fun initViews() {
        val tabLayout = findViewById<LinearLayout>(R.id.ll)
        mSettingsTab = findViewById<View?>(R.id.tabSettings)
        mMyTab = findViewById<View?>(R.id.tabMy)
        mDiscoverTab = findViewById<View?>(R.id.tabDiscover)

        mCreateButton = findViewById<TextView?>(R.id.btnCreate)
        mLeftDecor = findViewById<View?>(R.id.viewDecorLeft)
        mRightDecor = findViewById<View?>(R.id.viewDecorRight)
        discoverLottieView = findViewById<AutoCycleView?>(R.id.discoverLottie)

        mineLottieView = findViewById<AutoCycleView?>(R.id.mineLottie)
        settingsLottieView = findViewById<AutoCycleView?>(R.id.settingsLottie)
        discoverIcon = findViewById<ImageView?>(R.id.discoverIcon)

        myIcon = findViewById<ImageView?>(R.id.myIcon)

        settingsIcon = findViewById<ImageView?>(R.id.settingsIcon)
        // With splash enabled, the discover and my tabs share one wrap-content layout with weight
        // 0, and the create button, decorations and view model wiring are set up, so the screen
        // stays on the create page. Otherwise the discover tab becomes active at index 0 and the
        // settings tab is shown instead.
        if (SplashScreen.isSplashEnabled()) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.weight = 0f
            mDiscoverTab?.layoutParams = params
            mMyTab?.layoutParams = params
            mMyTab?.visibility = View.VISIBLE
            mCreateButton?.visibility = View.VISIBLE
            mLeftDecor?.visibility = View.VISIBLE
            mRightDecor?.visibility = View.VISIBLE
            setupViewModel()
            resetAnimations()
        } else {
            currentTabIndex = 0
            switchFragmentOrNull(mDiscoverFragment)
            discoverLottieView?.visibility = View.GONE
            mDiscoverTab?.isSelected = true
            mSettingsTab?.isSelected = false
            mSettingsTab?.visibility = View.VISIBLE
            settingsLottieView?.visibility = View.GONE
            discoverLottieView?.imageAssetsFolder = "lottie/home/images"
            discoverLottieView?.setAnimation("lottie/home/data.json")
            settingsLottieView?.imageAssetsFolder = "lottie/setting/images"
            settingsLottieView?.setAnimation("lottie/setting/data.json")
        }
        // Each tab handler follows one order: ignore a tap on the active tab, show the tab's
        // animation in place of its icon, let updateTabState clear the previous tab while
        // currentTabIndex still names it, switch fragments, and set the new index last. The
        // settings fragment is created on first use and kept.
        mSettingsTab?.let { tab ->
            ClickUtil.bindClick(tab) {
                if (currentTabIndex == 3) return@bindClick
                mSettingsTab?.isSelected = true
                settingsLottieView?.stopCycling()
                settingsIcon?.visibility = View.INVISIBLE
                settingsLottieView?.visibility = View.VISIBLE
                updateTabState()
                if (mSettingsFragment == null) {
                    mSettingsFragment = AiHistoryFragment.companion.newInstance(false, getString(R.string.settings), "DiscoverPage")
                }
                switchFragmentOrNull(mSettingsFragment)
                track("Settings", "DiscoverPage")
                currentTabIndex = 3
            }
        }
        mMyTab?.let { tab ->
            ClickUtil.bindClick(tab) {
                if (currentTabIndex == 2) return@bindClick
                mineLottieView?.stopCycling()
                mMyTab?.isSelected = true
                myIcon?.visibility = View.INVISIBLE
                mineLottieView?.visibility = View.VISIBLE
                updateTabState()
                if (mCreateFragment == null) {
                    mCreateFragment = MyFragment()
                }
                // The previous page is tracked by its index; arriving from settings (3) sends no
                // event.
                when (currentTabIndex) {
                    0 -> track("MyPage", "DiscoverPage")
                    1 -> track("MyPage", "CreatePage")
                }
                switchFragmentOrNull(mCreateFragment)
                expandTitle(false)
                // Leaving the create page resets the button to an enabled, unselected create
                // label, replacing any text the view model set.
                mCreateButton?.isEnabled = true
                mCreateButton?.isSelected = false
                mCreateButton?.setText(R.string.create)
                currentTabIndex = 2
            }
        }
        mDiscoverTab?.let { tab ->
            ClickUtil.bindClick(tab) {
                if (currentTabIndex == 0) return@bindClick
                discoverLottieView?.stopCycling()
                mDiscoverTab?.isSelected = true
                discoverIcon?.visibility = View.INVISIBLE
                discoverLottieView?.visibility = View.VISIBLE
                updateTabState()
                // Both a tab-switch event and a page event name the previous page; arriving from
                // settings (3) sends neither.
                when (currentTabIndex) {
                    1 -> {
                        trackTabSwitch("DiscoverPage", "CreatePage")
                        track("DiscoverPage", "CreatePage")
                    }
                    2 -> {
                        trackTabSwitch("DiscoverPage", "MyPage")
                        track("DiscoverPage", "MyPage")
                    }
                }
                switchFragmentOrNull(mDiscoverFragment)
                expandTitle(false)
                mCreateButton?.isEnabled = true
                mCreateButton?.isSelected = false
                mCreateButton?.setText(R.string.create)
                currentTabIndex = 0
            }
        }
        mCreateButton?.let { btn ->
            ClickUtil.bindClick(btn) {
                // A second tap on the already active create button resets the create page
                if (mCreateButton?.isSelected==true && mCreateButton?.isEnabled==true) {
                    mLanroTraSetting.refreshCurrent()
                } else {
                    // On a first tap the button is selected before updateTabState clears the
                    // previous tab. Coming from discover or my, the create page is also given that
                    // page name.
                    mCreateButton?.isSelected = true
                    updateTabState()
                    when (currentTabIndex) {
                        0 -> {
                            track("CreatePage", "DiscoverPage")
                            mLanroTraSetting.setPageName("DiscoverPage")
                        }
                        2 -> {
                            track("CreatePage", "MyPage")
                            mLanroTraSetting.setPageName("MyPage")
                        }
                    }
                    switchFragmentOrNull(mLanroTraSetting)
                    mLanroTraSetting.refreshCurrent()
                    currentTabIndex = 1
                    expandTitle(true)
                }
            }
        }
    }

    // Deselects the tab that is active before the switch and restores its static icon
    private fun updateTabState() {
        // Index 1 has no icon or animation, so only the create button's selection is cleared.
        when (currentTabIndex) {
            0 -> {
                mDiscoverTab?.isSelected = false
                discoverLottieView?.visibility = View.GONE
                discoverIcon?.visibility = View.VISIBLE
            }
            1 -> mCreateButton?.isSelected = false

            2 -> {
                mMyTab?.isSelected = false
                mineLottieView?.visibility = View.GONE
                myIcon?.visibility = View.VISIBLE
            }
            3 -> {
                mSettingsTab?.isSelected = false
                settingsLottieView?.visibility = View.GONE
                settingsIcon?.visibility = View.VISIBLE
            }
        }
    }

    private fun expandTitle(expand: Boolean) {
        // A repeated call with the same state is ignored, so the width does not animate again.
        // Example: with minWidth 100 and maxWidth 300, expanding runs 100 to 300 over 300 ms and
        // marks the button selected, while collapsing runs 300 to 100.
        if (mIsTitleExpanded == expand) return
        mIsTitleExpanded = expand
        mCreateButton?.let { btn ->
            btn.isSelected = expand
            val min = btn.minWidth
            val max = btn.maxWidth
            val from = if (expand) min else max
            val to = if (expand) max else min
            val anim = ObjectAnimator.ofInt(from, to)
            anim.addUpdateListener { a -> animateWidth(btn, a) }
            anim.setDuration(300)
            anim.start()
        }
    }

    /**
     * Each animation frame writes the current value into the layout width and requests a new
     * layout pass. The cast holds because the animator was built with ofInt.
     */
    private fun animateWidth(view: TextView, animation: ValueAnimator) {
        val params = view.layoutParams
        params.width = animation.animatedValue as Int
        view.requestLayout()
    }
}
