/*
 * Runs a four-page bottom-tab screen in which a TabLayout and a ViewPager2 with swiping turned off
 * stay in step, and each tab carries a TabStyleModifier in its tag that redraws the tab's custom
 * view when its state changes. onBindingCreated sets up the pager and the tabs, then calls
 * addTabPage for each page, which puts the fragment into the shared fragments list and the tab at
 * the same index, so a tab position and a pager position always mean the same page. Selecting a
 * tab logs a page event naming the new and the previous page, moves the pager and restyles the
 * tab. The tab at index 2, CommercialCreationTab, is also restyled and refreshed from ViewModel
 * data, voice input and deep links.
 */
package solveDex

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.Dimension
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableList
import app.lantazo.AbPlanConfig
import app.analytics.events.EventTracker
import app.main.ui.settings.AiHistoryFragment
import app.discover.ui.ConfigRegistrarFive
import app.camera.home.HomeFragment2
import app.camera.binding.IconBinding
import app.camera.binding.MainTabsBinding
import app.camera.binding.TextIconBinding
import app.ai.result.UiStateViewModel
import app.core.data.prefs.PreferenceHelper
import app.core2.SdkInitializer
import app.ui.base.lifecycle.ActivityUtils
import app.lazy.fragment.BindingActivity
import app.lazy.fragment.ControllerProvider
import app.lazy.fragment.AdPresenter
import app.mdid.supplier.MdidHelper
import app.create.ui.DiscoverFragment

class TabStyleV2MainActivity : BindingActivity<MainTabsBinding>() {

    /**
     * Styles and drives the tab at index 2, whose page is the DiscoverFragment held in presenter.
     * Its look depends on two values pushed in by the activity's observers: a tab type and the
     * flag passed to setHidden.
     */
    class CommercialCreationTab(
        val activity: TabStyleV2MainActivity,
        private val tabLayout: TabLayout,
        val presenter: DiscoverFragment,
    ) : TabStyleModifier {

        /**
         * Null until setTabType is called. Only 1 and 2 get their own icon and reselect behaviour;
         * any other value falls back to the default icon.
         */
        private var _tabType: Int? = null

        /**
         * Each call restyles the tab at once through refresh, which only has an effect while this
         * tab is the selected one.
         */
        fun setTabType(type: Int) {
            _tabType = type
            refresh()
        }

        /**
         * Holds the value passed to setHidden, not the tab's selection state. The applyStyle
         * parameter with the same name shadows it, so there it is read as this.isSelected.
         */
        private var isSelected = false

        fun setHidden(hidden: Boolean) {
            isSelected = hidden
            refresh()
        }

        /**
         * Picks one drawable and passes it as both icon and disabledIcon, so only the choice made
         * here changes with selection. Worked cases: selected, type 1 and setHidden(true) gives
         * selection_50; the same with setHidden(false) gives more_25; selected with type 2 gives
         * shop_50; unselected always gives more_25.
         */
        override fun applyStyle(context: Context, tab: TabLayout.Tab, isSelected: Boolean) {
            val icon = if (isSelected) {
                when (_tabType) {
                    1 -> {
                        if(this.isSelected){
                            AppCompatResources.getDrawable(context, R.drawable.selection_50)!!
                        }else{
                            AppCompatResources.getDrawable(context, R.drawable.more_25)!!
                        }
                    }

                    2 ->  AppCompatResources.getDrawable(context, R.drawable.shop_50)!!
                    else -> AppCompatResources.getDrawable(context, R.drawable.more_25)!!
                }
            } else {
                AppCompatResources.getDrawable(context, R.drawable.more_25)!!
            }
            TabStyleHelper.applyIconStyle(
                tab = tab,
                context = context,
                isSelected = isSelected,
                icon = icon,
                disabledIcon = icon,
                iconWidthDp = 36f,
                iconHeightDp = 36f
            )
        }

        /**
         * Runs when this tab is reselected. Type 2 always asks the presenter to refresh its
         * current content, type 1 only does so while the setHidden flag is true, and any other
         * type does nothing.
         */
        fun updateSelected() {
            if(_tabType == 1){
                if(isSelected){
                    presenter.refreshCurrent()
                }
            }
            if(_tabType == 2){
                presenter.refreshCurrent()
            }
        }

        /**
         * Restyles as selected only when the tag of the currently selected tab is a
         * CommercialCreationTab. If no tab is selected, selectedTabPosition is -1, getTabAt
         * returns null and checkNotNull throws IllegalStateException.
         */
        fun refresh() {
            val selectedTabPosition = tabLayout.selectedTabPosition
            val tab = checkNotNull(tabLayout.getTabAt(selectedTabPosition)) {
                "The Tab located at selectedTabPosition $selectedTabPosition is Null."
            }
            val tabStyleModifier = tab.tag
            if (tabStyleModifier is CommercialCreationTab) {
                tabStyleModifier.applyStyle(activity, tab, true)
            }
        }

    }
    /**
     * Backing list for the pager adapter. addTabPage inserts into it at the same index it gives
     * the tab, so fragments[i] is the page for tab i.
     */
    private val fragments: MutableList<Fragment> by lazy { ArrayList<Fragment>() }
    private val viewModel: UiStateViewModel by viewModels()
    /**
     * Assigned in onBindingCreated before any tab exists. Callbacks that may run earlier, such as
     * onNewIntent, check isInitialized first.
     */
    private lateinit var commercialCreationTab: CommercialCreationTab
    /**
     * Index of the last selected tab, -1 until the first selection. onTabSelected reads it as the
     * previous page before it overwrites it.
     */
    private var currentTabPosition = -1

    /**
     * TabStyleModifier
     * @description 重新设置 Tab 样式接口
     **/
    fun interface TabStyleModifier {
        /**
         * Called with isSelected true or false whenever a tab's state changes, and once when
         * addTabPage first adds the tab.
         */
        fun applyStyle(context: Context, tab: TabLayout.Tab, isSelected: Boolean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is forwarded. It goes to whichever fragment comes first in the
        // fragment manager's list, and that list must not be empty.
        if (requestCode == 1001) {
            supportFragmentManager.fragments[0].onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents whose data Uri path, with one leading slash removed, starts with "create"
        // are handled. For example "/create?type=a" passes and "/home" returns early. Query
        // parameters that are missing arrive as null.
        val uri = intent?.data ?: return
        val startWith = uri.path?.removePrefix("/")?.startsWith("create") == true
        if (!startWith) return
        val paramType = uri.getQueryParameter("type")
        val paramTopicId = uri.getQueryParameter("topicId")
        val paramStyleId = uri.getQueryParameter("styleId")
        // A new intent can arrive before onBindingCreated has created the tab; in that case the
        // parameters are dropped.
        if (::commercialCreationTab.isInitialized) {
            commercialCreationTab.presenter.postSelect(paramType, paramTopicId, paramStyleId)
        }
    }

    override fun onStart() {
        // Runs on every start of the activity, not only the first, and calls the three
        // initialisers in this order.
        super.onStart()
        MdidHelper.register()
        MdidHelper.initialize()
        SdkInitializer.init()
    }

    override fun inflateBinding(inflater: LayoutInflater): MainTabsBinding = MainTabsBinding.inflate(inflater)

    override fun onBindingCreated(binding: MainTabsBinding, savedInstanceState: Bundle?) {
        ActivityUtils.attach(this)
        //根布局背景
        binding.root.background = rootBackground()
        binding.pager.apply pager@ {
            this@pager.background = pageBackground()
            // With swiping off, page changes come only from tab selection, through setCurrentItem
            // in onTabSelected.
            isUserInputEnabled = false
            object : FragmentStateAdapter(this@TabStyleV2MainActivity) {

                /**
                 * Ids come from the hash codes of the fragment instances, and containsItem checks
                 * the same values. This lets the adapter tell whether a stored fragment is still
                 * in the list after insertions shift the positions.
                 */
                override fun getItemId(position: Int): Long {
                    return fragments[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return fragments.any { fragment ->
                        fragment.hashCode().toLong() == itemId
                    }
                }

                /**
                 * Returns the instance stored by addTabPage rather than building a new one.
                 */
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }

            }.also(this@pager::setAdapter)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    // The guard stops a loop: onTabSelected sets the pager item, and without it
                    // this callback would select the same tab again.
                    if (binding.tabs.selectedTabPosition != position) {
                        binding.tabs.selectTab(binding.tabs.getTabAt(position))
                    }
                }

            })
        }
        binding.tabs.apply {
            background = createTabBackground()
            // Fixed mode shows all four tabs at once across the bar's width.
            tabMode = TabLayout.MODE_FIXED
            //高度为 0 的指示器，即隐藏指示器
            setSelectedTabIndicator(GradientDrawable().apply {
                setBounds(bounds.left, 0, bounds.right, 0)
            })
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Every tab must carry a TabStyleModifier tag, as addTabPage sets. If the tag
                    // is missing, this cast throws.
                    val tabStyleModifier = tab.tag as TabStyleModifier
                    tabStyleModifier.applyStyle(this@TabStyleV2MainActivity, tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabPosition = tab.position
                    // Logs an event and a page view named by the new page and the previous page.
                    // The names are 0 WhitePackageHome, 1 DiscoverPage, 2 CreatePage and 3 MyPage,
                    // with "None" before the first selection. Example: moving from tab 1 to tab 3
                    // records ("MyPage", "DiscoverPage"). If the previous position equals the new
                    // one, no branch matches and nothing is logged.
                    when (tabPosition) {
                        0 -> {
                            when (currentTabPosition) {
                                -1 -> {
                                    EventTracker.trackEvent("WhitePackageHome", "None")
                                    EventTracker.trackPage("WhitePackageHome", "None")
                                }
                                1 -> {
                                    EventTracker.trackEvent("WhitePackageHome", "DiscoverPage")
                                    EventTracker.trackPage("WhitePackageHome", "DiscoverPage")
                                }
                                2 -> {
                                    EventTracker.trackEvent("WhitePackageHome", "CreatePage")
                                    EventTracker.trackPage("WhitePackageHome", "CreatePage")
                                }
                                3 -> {
                                    EventTracker.trackEvent("WhitePackageHome", "MyPage")
                                    EventTracker.trackPage("WhitePackageHome", "MyPage")
                                }
                            }
                        }

                        1 -> {
                            when (currentTabPosition) {
                                -1 -> {
                                    EventTracker.trackEvent("DiscoverPage", "None")
                                    EventTracker.trackPage("DiscoverPage", "None")
                                }
                                0 -> {
                                    EventTracker.trackEvent("DiscoverPage", "WhitePackageHome")
                                    EventTracker.trackPage("DiscoverPage", "WhitePackageHome")
                                }
                                2 -> {
                                    EventTracker.trackEvent("DiscoverPage", "CreatePage")
                                    EventTracker.trackPage("DiscoverPage", "CreatePage")
                                }
                                3 -> {
                                    EventTracker.trackEvent("DiscoverPage", "MyPage")
                                    EventTracker.trackPage("DiscoverPage", "MyPage")
                                }
                            }
                        }

                        2 -> {
                            when (currentTabPosition) {
                                -1 -> {
                                    EventTracker.trackEvent("CreatePage", "None")
                                    EventTracker.trackPage("CreatePage", "None")
                                    // Only the create page also gets the previous page's name,
                                    // through its presenter.
                                    if (this@TabStyleV2MainActivity::commercialCreationTab.isInitialized) {
                                        commercialCreationTab.presenter.setPageName("None")
                                    }
                                }
                                0 -> {
                                    EventTracker.trackEvent("CreatePage", "WhitePackageHome")
                                    EventTracker.trackPage("CreatePage", "WhitePackageHome")
                                    if (this@TabStyleV2MainActivity::commercialCreationTab.isInitialized) {
                                        commercialCreationTab.presenter.setPageName("WhitePackageHome")
                                    }
                                }
                                1 -> {
                                    EventTracker.trackEvent("CreatePage", "DiscoverPage")
                                    EventTracker.trackPage("CreatePage", "DiscoverPage")
                                    if (this@TabStyleV2MainActivity::commercialCreationTab.isInitialized) {
                                        commercialCreationTab.presenter.setPageName("DiscoverPage")
                                    }
                                }
                                3 -> {
                                    EventTracker.trackEvent("CreatePage", "MyPage")
                                    EventTracker.trackPage("CreatePage", "MyPage")
                                    if (this@TabStyleV2MainActivity::commercialCreationTab.isInitialized) {
                                        commercialCreationTab.presenter.setPageName("MyPage")
                                    }
                                }
                            }
                        }

                        3 -> {
                            when (currentTabPosition) {
                                -1 -> {
                                    EventTracker.trackEvent("MyPage", "None")
                                    EventTracker.trackPage("MyPage", "None")
                                }
                                0 -> {
                                    EventTracker.trackEvent("MyPage", "WhitePackageHome")
                                    EventTracker.trackPage("MyPage", "WhitePackageHome")
                                }
                                1 -> {
                                    EventTracker.trackEvent("MyPage", "DiscoverPage")
                                    EventTracker.trackPage("MyPage", "DiscoverPage")
                                }
                                2 -> {
                                    EventTracker.trackEvent("MyPage", "CreatePage")
                                    EventTracker.trackPage("MyPage", "CreatePage")
                                }
                            }
                        }
                    }
                    // Updated only after the events above, because they need the previous value.
                    currentTabPosition = tabPosition
                    // This check, together with the one in onPageSelected, keeps tab and pager
                    // from selecting each other over and over.
                    if (binding.pager.currentItem != tabPosition) {
                        binding.pager.setCurrentItem(tabPosition, true)
                    }
                    val tabStyleModifier = tab.tag as TabStyleModifier
                    tabStyleModifier.applyStyle(this@TabStyleV2MainActivity, tab, true)
                    // fragments already holds this index even while a tab is being inserted,
                    // because addTabPage adds the fragment before the tab.
                    val fragment = fragments[tabPosition]
                    (fragment as? ControllerProvider)?.let {
                        // A FIRST presenter calls ActivityUtils.onEnter and SECOND calls onExit.
                        // Other values, and fragments that are not a ControllerProvider, leave it
                        // unchanged.
                        when (it.getPresenter()) {
                            AdPresenter.FIRST -> ActivityUtils.onEnter(this@TabStyleV2MainActivity)
                            AdPresenter.SECOND -> ActivityUtils.onExit(this@TabStyleV2MainActivity)
                            else -> {}
                        }
                    }
                }

                // Only the commercial tab reacts to reselection; the other tabs ignore it.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    val tabStyleModifier = tab.tag
                    if (tabStyleModifier is CommercialCreationTab) {
                        tabStyleModifier.updateSelected()
                    }
                }

            })
        }
        // Created before the tab list, so the isInitialized checks in onTabSelected pass when its
        // tab is added already selected.
        commercialCreationTab = CommercialCreationTab(this, binding.tabs, DiscoverFragment.Companion().newInstance())
        // The order fixes the tab positions and their event names: HomeFragment2 at 0,
        // ConfigRegistrarFive at 1, the commercial DiscoverFragment at 2 and AiHistoryFragment at
        // 3. Only the commercial tab is added with isSelected true, so its selection runs
        // onTabSelected while currentTabPosition is still -1 and logs the "None" case.
        ImmutableList.builder<Pair<TabStyleModifier, Fragment>>().apply {
            add(createDiscoverFactory())
            add(createSecondFactory())
            add(commercialCreationTab to commercialCreationTab.presenter)
            add(createThirdFactory())
        }.build().forEachIndexed { index, pair ->
            addTabPage(index, pair.second, pair.first, pair.first is CommercialCreationTab)
        }
        val speechView = binding.voiceInput
        speechView.setSpeechResultCallback { keywords ->
            commercialCreationTab.presenter.setInput(keywords)
            // Ends with Unit, so the lambda yields Unit whatever setInput returns.
            Unit
        }
        // Each emission goes to setHidden, which restyles the commercial tab at once if it is
        // selected.
        viewModel.presenter().observe(this) {
            setCommercialTabHidden(this@TabStyleV2MainActivity, it)
        }
        // Each emitted string may switch the commercial tab's type; see onTabRequested.
        viewModel.setting().observe(this) {
            onTabRequested(this@TabStyleV2MainActivity, it)
        }
        // The emitted value is only logged; every emission resets the recording.
        viewModel.state().observe(this) {
            updateVoiceSpeech(speechView, it)
        }
        val vipConfig = AbPlanConfig.instance.vipConfig()
        // The guide opens only when a vip config exists and is enabled, and the "keyNewUserGuide"
        // preference is false or absent. Nothing here sets that preference, so the check runs
        // again on each binding.
        if (vipConfig != null && vipConfig.isEnabled() && !PreferenceHelper.instance.getBoolean("keyNewUserGuide", false)) {
            startActivity(Intent(this, NewUserGuideActivity::class.java))
        }
    }

    /**
     * 创建 Tab背景
     */
    fun createTabBackground(): Drawable? {
        // A solid fill in the tabThemeDefault color.
        return ColorDrawable(ContextCompat.getColor(this, R.color.tabThemeDefault))
    }

    /**
     * 页面背景
     */
    fun pageBackground(): Drawable? {
        // Returning null leaves the pager with no background, because the assignment replaces any
        // existing one.
        return null
    }

    /**
     * 根布局背景
     */
    fun rootBackground(): Drawable? {
        // The same holds for the root view.
        return null
    }

    /**
     * Compares the type with two string resources: the selection type sets tab type 1 and the deal
     * type sets 2. Null or any other string keeps the previous type and does not refresh.
     */
    private fun onTabRequested(activity: TabStyleV2MainActivity, type: String?) {
        activity.apply {
            if (type == getString(R.string.page_type_selection)) {
                commercialCreationTab.setTabType(1)
            } else if (type == getString(R.string.page_type_deal)) {
                commercialCreationTab.setTabType(2)
            }
        }
    }

    private fun setCommercialTabHidden(activity: TabStyleV2MainActivity, hidden: Boolean) {
        activity.commercialCreationTab.setHidden(hidden)
    }

    /**
     * The setting value is only logged; the view is reset either way.
     */
    private fun updateVoiceSpeech(view: VoiceInputView, setting: Boolean?) {
        Log.i("TabStyleV2MainActivity", "setupVoiceSpeechView(showVoiceSpeechLayoutLiveData): $setting")
        view.resetRecording()
    }

    /**
     * Pairs a style lambda with a new fragment, so each call creates a fresh fragment instance.
     * The other two factories work the same way.
     */
    fun createDiscoverFactory(): Pair<TabStyleModifier, Fragment>{
        return (TabStyleModifier { c, t, b ->  styleFirstTab(this, c, t, b) } to HomeFragment2.newInstance())
    }

    fun createSecondFactory(): Pair<TabStyleModifier, Fragment>{
        return (TabStyleModifier { c, t, b ->  styleSecondTab(this, c, t, b) } to ConfigRegistrarFive())
    }

    fun createThirdFactory(): Pair<TabStyleModifier, Fragment>{
        return (TabStyleModifier { c, t, b ->  styleThirdTab(this, c, t, b) } to AiHistoryFragment())
    }

    /**
     * When selected, shows home_48dp and the tabThemeDiscover color; when unselected, home_24dp
     * and the unselected color. The tab_button_desc_first title is used in both states.
     */
    private fun styleFirstTab(activity: TabStyleV2MainActivity, context: Context, tab: TabLayout.Tab, isSelected: Boolean) {
        TabStyleHelper.applyTabStyle(
            tab = tab,
            context = context,
            isSelected = isSelected,
            selectedIcon = AppCompatResources.getDrawable(context, R.drawable.home_48dp)!!,
            disabledIcon = AppCompatResources.getDrawable(context, R.drawable.home_24dp)!!,
            title = activity.getString(R.string.tab_button_desc_first),
            selectedColor = ContextCompat.getColor(activity, R.color.tabThemeDiscover),
            unselectedColor = ContextCompat.getColor(activity, R.color.tabThemeDiscoverUnselected)
        )
    }

    /**
     * Same pattern as the first tab, with the create drawables and the tabThemeCreate colors.
     */
    private fun styleSecondTab(activity: TabStyleV2MainActivity, context: Context, tab: TabLayout.Tab, isSelected: Boolean) {
        TabStyleHelper.applyTabStyle(
            tab = tab,
            context = context,
            isSelected = isSelected,
            selectedIcon = AppCompatResources.getDrawable(context, R.drawable.create_48dp)!!,
            disabledIcon = AppCompatResources.getDrawable(context, R.drawable.create_24dp)!!,
            title = activity.getString(R.string.tab_button_desc_second),
            selectedColor = ContextCompat.getColor(activity, R.color.tabThemeCreate),
            unselectedColor = ContextCompat.getColor(activity, R.color.tabThemeCreateUnselected)
        )
    }

    /**
     * Same pattern again, with the more drawables and the tabThemeMy colors.
     */
    private fun styleThirdTab(activity: TabStyleV2MainActivity, context: Context, tab: TabLayout.Tab, isSelected: Boolean) {
        TabStyleHelper.applyTabStyle(
            tab = tab,
            context = context,
            isSelected = isSelected,
            selectedIcon = AppCompatResources.getDrawable(context, R.drawable.more_48dp)!!,
            disabledIcon = AppCompatResources.getDrawable(context, R.drawable.more_24dp)!!,
            title = activity.getString(R.string.tab_button_desc_thrid),
            selectedColor = ContextCompat.getColor(activity, R.color.tabThemeMy),
            unselectedColor = ContextCompat.getColor(activity, R.color.tabThemeMyUnselected)
        )
    }

    /**
     * index must lie within 0 to the current size of both lists. The fragment goes in first and
     * the adapter is notified, so the pager has the page before the tab is added and possibly
     * selected. The tag is set before addTab because selecting at insertion calls onTabSelected,
     * which casts the tag. applyStyle runs first, so the tab is added with its custom view already
     * in place.
     */
    fun addTabPage(@IntRange(from = 0) index: Int, fragment: Fragment, tabStyleModifier: TabStyleModifier, isSelected: Boolean) {
        fragments.add(index, fragment)
        // Throws IllegalArgumentException if called before onBindingCreated has set the pager
        // adapter.
        requireNotNull(binding.pager.adapter) {
            "Called `addTabPage` before the contentViewPager's adapter is set"
        }.notifyItemInserted(index)

        val layout = binding.tabs
        val newTab = binding.tabs.newTab()
        newTab.tag = tabStyleModifier
        tabStyleModifier.applyStyle(this, newTab, isSelected)
        layout.addTab(newTab, index, isSelected)
    }

    /**
     * TabStyleHelper
     * @description 设置 TextView或ImageView 样式
     **/
    companion object TabStyleHelper {

        /**
         * Reuses the tab's existing custom view by binding to it. On the first call it instead
         * inflates a TextIconBinding and installs its root as the custom view. Then the text color
         * and the icon both switch on isSelected.
         */
        fun applyTabStyle(
            tab: TabLayout.Tab,
            context: Context,
            isSelected: Boolean,
            selectedIcon: Drawable,
            disabledIcon: Drawable,
            title: CharSequence,
            selectedColor: Int,
            unselectedColor: Int
        ) {
            val binding = tab.customView?.let(TextIconBinding::bind)
                ?: TextIconBinding.inflate(LayoutInflater.from(context)).also { tab.customView = it.root }
            binding.text.text = title
            binding.text.setTextColor(run { if (isSelected) selectedColor else unselectedColor })
            binding.icon.setImageDrawable(run { if (isSelected) selectedIcon else disabledIcon })
        }

        /**
         * Uses the same reuse-or-inflate pattern with IconBinding. Sizes are converted from dp to
         * pixels and truncated: 36 dp at density 2.625 is 94.5 px, stored as 94.
         */
        fun applyIconStyle(
            tab: TabLayout.Tab,
            context: Context,
            isSelected: Boolean,
            icon: Drawable,
            disabledIcon: Drawable,
            @Dimension(unit = Dimension.DP) iconWidthDp: Float,
            @Dimension(unit = Dimension.DP) iconHeightDp: Float
        ) {
            val binding = tab.customView?.let(IconBinding::bind)
                ?: IconBinding.inflate(LayoutInflater.from(context)).also { tab.customView = it.root }
            // The cast requires the icon's parent to be a FrameLayout.
            val layoutParams = binding.icon.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, iconWidthDp, context.resources.displayMetrics
            ).toInt()
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, iconHeightDp, context.resources.displayMetrics
            ).toInt()
            // Assigning the params back makes the view take the new size.
            binding.icon.layoutParams = layoutParams
            binding.icon.setImageDrawable(run { if (isSelected) icon else disabledIcon })
        }

    }

}
