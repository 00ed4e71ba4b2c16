/*
 * Builds a discovery screen whose tab strip and pager are driven by tabList, a list that always
 * starts with a fixed AI creation entry followed by tags loaded off the main thread. onViewCreated
 * binds the views, sets up the member-only controls and then calls fetchTabs. fetchTabs fills
 * tabList and calls showTabs or showEmptyState, and showTabs builds a pager adapter and tab
 * mediator that read tabList by position. The preview switch click handler, the tab listener and
 * the empty checks all share tabList and the ivlx view, so tabList has to be filled before
 * showTabs runs.
 */
package app.discover.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.ai.fragment.MainAICreateFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.analytics.events.EventTracker
import app.ui.base.BaseFragment
import app.ui.image2.ClickUtil

import app.model.TagItem
import app.core.toast.showToast
import app.toast.util.DateHelper
import app.toast.util.PreferenceHelper
import app.toast.util.PreviewPresenter
import app.camera.home.ViewIds
import app.discover.ads.AdManager
import app.main.ui.util.ConfigRegistrarThree
import app.core.tagcache.ActivityAttachListener
import app.mdid.supplier.MdidHelper
import app.core2.SdkInitializer
import app.lazy.fragment.ControllerProvider
import app.lazy.fragment.AdPresenter

/**
 * Discover page: shows the tag tabs, or an empty state when there are none.
 */
class ConfigRegistrarFive : BaseFragment(), View.OnClickListener, ControllerProvider {

    private var tab_layout: TabLayout? = null
    private var title: TextView? = null
    private var ivlx: ImageView? = null
    private var llNoDataParent: View? = null
    private var viewpager: ViewPager2? = null
    private var layoutEmpty: View? = null

    /**
     * Position 0 survives every reload because fetchTabs clears only from index 1 on; the pager
     * maps position 0 to MainAICreateFragment and every later position to DiscoverFragment2.
     */
    private val tabList: MutableList<TagItem> = mutableListOf(
        TagItem(-1, "AI创作", 0, false)
    )

    /** Loads the tags, then shows the tabs or the empty state. */
    private fun fetchTabs() {
        // lifecycleScope cancels this coroutine with the fragment's lifecycle, and after
        // withContext returns, the list update and view changes run back on the main thread.
        lifecycleScope.launch {
            runCatching {
                val result = withContext(Dispatchers.IO) {
                    // Load the tags for this app
                    ActivityAttachListener.INSTANCE.getTagList(
                        emptySet()
                    )
                }
                // Replaces the fetched tags after the fixed first item on the main thread, so
                // each call, including each title tap, leaves one copy of the result.
                tabList.subList(1, tabList.size).clear()
                tabList.addAll(result.items)
            }.onFailure {
                // When the load throws, tabList is not touched, so the items it already held are
                // shown again.
                if (context != null) {
                    if (tabList.isEmpty()) {
                        showEmptyState()
                    } else {
                        showTabs()
                    }
                }
            }.onSuccess {
                // context is null once the fragment is detached; the check skips all view work in
                // that case.
                if (context != null) {
                    if (tabList.isEmpty()) {
                        showEmptyState()
                    } else {
                        showTabs()
                    }
                }
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        inflateView(2131559420)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up after super.onViewCreated and kept in nullable fields, so later
        // code uses safe calls and does nothing for a view whose lookup returned null.
        tab_layout = findView(R.id.tab_layout) as TabLayout?
        viewpager = findView(R.id.viewpager) as ViewPager2?
        ivlx = findView(R.id.ivlx) as ImageView?
        layoutEmpty = findView(R.id.layoutEmpty)
        title = findView(R.id.title) as TextView?
        llNoDataParent = findView(R.id.llNoDataParent)

        title?.let {
            ClickUtil.setClickListener(it) {
                fetchTabs()
            }
            val spannableString = SpannableStringBuilder(it.text.toString())
            val hebei_zi = ContextCompat.getColor(it.context, 2131099901)
            // Colours the characters at indices 2 and 3, since the end index 4 is exclusive; the
            // title text must be at least four characters long or setSpan throws.
            spannableString.setSpan(ForegroundColorSpan(hebei_zi), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = spannableString
        }

        ivlx?.setOnClickListener(this)

        // VIP view
        if (AdManager.isMemberShow()) {
            // In member mode the switch is shown but starts disabled; it becomes enabled when the
            // tab listener in showTabs sees a selected position other than 0.
            ivlx?.visibility = View.VISIBLE
            ivlx?.isEnabled = false

            val ivkins: AppCompatImageView? = requireView().findViewById(ViewIds.vip)
            ivkins?.visibility = View.VISIBLE

            // Open the VIP guide page
            val iv18: AppCompatImageView? = requireView().findViewById(ViewIds.app_name)
            iv18?.let {
                // The app name view and the VIP view log the same click event and open the same
                // guide with the same arguments.
                ClickUtil.setClickListener(it) { v ->
                    EventTracker.trackClick("VIPGuidePage")
                    ConfigRegistrarThree.start(v.context, "DiscoverPage", false, false, null)
                }
            }
            // Open the VIP guide page
            val ivvip: AppCompatImageView? = requireView().findViewById(ViewIds.vip)
            ivvip?.let {
                ClickUtil.setClickListener(it) { v ->
                    EventTracker.trackClick("VIPGuidePage")
                    ConfigRegistrarThree.start(v.context, "DiscoverPage", false, false, null)
                }
            }
        } else {

            context?.let {
                // Non-members get PreviewModel reset to -1 every time the view is created.
                PreferenceHelper.INSTANCE.putInt(it, "PreviewModel", -1)
            }

        }
        // This runs after every view is bound, because its result handlers show or hide those
        // views.
        fetchTabs()

        // Expose page
        EventTracker.trackExposure("DiscoverPage")
    }

    override fun onStart() {
        super.onStart()
        // Each onStart launches a new coroutine that runs the three initialisers in this order.
        lifecycleScope.launch {
            SdkInitializer.preInit()
            SdkInitializer.init()
            MdidHelper.init()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(it: View?) {
        if (it == null) return
        when (it.id) {
            R.id.ivlx -> {
                // Shows a toast and skips the rest of the handler when tabList has no items.
                if (tabList.isEmpty()) {
                    it.context.showToast("请检查网络")
                    return
                }

                EventTracker.trackClick(
                    "PreviewSwitch",
                    "DiscoverPage"
                )

                // The current time in HH:mm form, for example 09:05, is stored under
                // lockscreenTime before PreviewPresenter saves the model; both calls use the
                // clicked view's context.
                val date = DateHelper.INSTANCE.format("HH:mm")

                PreferenceHelper.INSTANCE.putString(
                    it.context,
                    "lockscreenTime",
                    date
                )
                PreviewPresenter.INSTANCE.saveModel(it.context)
            }
        }
    }

    private fun showEmptyState() {
        // INVISIBLE keeps the tab strip's space in the layout, while GONE removes the pager's
        // space.
        tab_layout?.visibility = View.INVISIBLE
        viewpager?.visibility = View.GONE
        llNoDataParent?.let {
            it.background = ContextCompat.getDrawable(it.context, 2131231415)
            it.visibility = View.VISIBLE
        }
        layoutEmpty?.visibility = View.VISIBLE
    }

    /**
     * Returns the shared DEFAULT presenter instead of creating a new one.
     */
    override fun getPresenter(): AdPresenter {
        return AdPresenter.DEFAULT
    }

    private fun showTabs() {
        layoutEmpty?.visibility = View.GONE
        llNoDataParent?.visibility = View.GONE
        viewpager?.let { viewpager ->
            viewpager.visibility = View.VISIBLE
            // Keeps up to two pages on each side of the current page alive.
            viewpager.offscreenPageLimit = 2

            // Each showTabs call builds a new adapter; getItemCount reads tabList's current size,
            // so 1 fixed item plus 3 tags gives 4 pages.
            viewpager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabList.size

                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        val fragment = MainAICreateFragment.newInstance(tabList[position].tagName)
                        // The new fragment is handed to onAiFragmentCreated before it is returned
                        // to the pager.
                        onAiFragmentCreated(fragment)
                        fragment
                    } else {
                        DiscoverFragment2.newInstance(tabList[position].id, tabList[position].tagName)
                    }
                }
            }

            tab_layout?.let { tabLayout ->
                tabLayout.visibility = View.VISIBLE

                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val tvTitle = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                        // The selected tab's title is set to 20, and onTabUnselected sets it back
                        // to 16, both in the TextView's default scaled units.
                        tvTitle?.textSize = 20f

                        // The preview switch is disabled on the first tab
                        ivlx?.isEnabled = !(tab != null && tab.position == 0)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val tvTitle = tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                        tvTitle?.textSize = 16f
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })

                // The mediator asks for one tab per pager page and gives it an inflated custom
                // view showing that position's tagName; attach() needs the adapter set above,
                // since TabLayoutMediator throws when the pager has no adapter.
                TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                    val itemView = LayoutInflater.from(tabLayout.context)
                        .inflate(2131559766, null)
                    itemView.findViewById<TextView>(R.id.tv_tab_title).text = tabList[position].tagName
                    tab.setCustomView(itemView)
                }.attach()
            }
        }
    }

    /**
     * Receives each position 0 fragment the pager adapter creates; with an empty body it has no
     * effect here.
     */
    fun onAiFragmentCreated(fragment: MainAICreateFragment) {
    }


}
