/*
 * Builds a two-page screen where a ViewPager2 and a TabLayout drive each other: picking a tab
 * moves the pager, and a page change selects the matching tab. onBindingCreated wires the adapter
 * and listeners first, then fills the shared fragments list from createFragment and getFragment
 * and adds one tab per fragment. Each tab's tag holds a TabType, whose select call passes styling
 * to the TabStyler methods. When the chosen fragment is a ControllerProvider, its presenter value
 * decides whether ActivityUtils.onEnter or onExit runs.
 */
package solveDex

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import app.camera.binding.ContentTabBinding
import app.camera.home.ConfigRegistrarFive
import app.camera.home.TabStyler
import app.lazy.fragment.AdPresenter
import app.lazy.fragment.BindingActivity
import app.lazy.fragment.ControllerProvider
import app.ui.base.lifecycle.ActivityUtils

abstract class BaseTabActivity : BindingActivity<ContentTabBinding>(), TabStyler {

    override fun getRootBackground(): Drawable? {
        return AppCompatResources.getDrawable(this, ConfigRegistrarFive.adwm_camera_main_bg)
    }

    override fun inflateBinding(inflater: LayoutInflater): ContentTabBinding {
        return ContentTabBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: ContentTabBinding, bundle: Bundle?) {
        ActivityUtils.attach(this)
        binding.root.background = getRootBackground()
        val viewPager = binding.contentViewPager
        viewPager.background = getPagerBackground()
        // 禁止使用滑动切换页面。
        viewPager.isUserInputEnabled = false
        // Item ids come from each fragment's class hashCode, so getItemId and containsItem agree
        // as long as each fragment class appears once in the list.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Reads the list live; it is still empty when the adapter is attached, which is
                // why the range is notified at the end.
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun containsItem(itemId: Long): Boolean {
                return fragments.any {
                    it::class.java.hashCode().toLong() == itemId
                }
            }

            override fun getItemId(position: Int): Long {
                return fragments[position]::class.java.hashCode().toLong()
            }

        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // When the tab is already selected, selectTab only reaches onTabReselected, which
                // is empty, so the pager and tabs do not keep triggering each other.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        })
        val tabLayout = binding.tabLayout
        tabLayout.background = getTabLayoutBackground()
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                binding.contentViewPager.setCurrentItem(tab.position, true)
                (tab.tag as TabType).select(this@BaseTabActivity, tab, select = true)
                val fragment = fragments[tab.position]
                if (fragment is ControllerProvider) {
                    when (fragment.getPresenter()) {
                        AdPresenter.SHOW -> ActivityUtils.onEnter(this@BaseTabActivity)
                        AdPresenter.HIDE -> ActivityUtils.onExit(this@BaseTabActivity)
                        else -> {}
                    }
                }
            }

            override fun onTabUnselected(tab: Tab) {
                (tab.tag as? TabType?)?.select(this@BaseTabActivity, tab, select = false)
            }

            override fun onTabReselected(tab: Tab) {
            }

        })
        fragments.add(createFragment())
        val homeTab = tabLayout.newTab()
        TabType.NON_PAID_HOME.select(this, homeTab, select = true)
        // Adding with selection true fires onTabSelected at once, so fragments[0] and the home tag
        // must exist before this call.
        tabLayout.addTab(homeTab, true)
        fragments.add(getFragment())
        val mineTab = tabLayout.newTab()
        TabType.MINE.select(this, mineTab, select = false)
        tabLayout.addTab(mineTab, false)
        // Tells the adapter about both fragments added after it was attached; before this,
        // getItemCount had returned 0.
        binding.contentViewPager.adapter!!.notifyItemRangeChanged(0, fragments.size)
    }

    /**
     * Positions match tab positions: index 0 is the home fragment and index 1 is the mine
     * fragment.
     */
    val fragments = ArrayList<Fragment>()

    enum class TabType {
        NON_PAID_HOME {
            // Each constant forwards the select flag to a different TabStyler method, then stores
            // itself as the tag so the listeners can find the type again.
            override fun select(activity: BaseTabActivity, tab: Tab, select: Boolean) {
                activity.onTabSelected(activity, tab, select)
                tab.tag = this
            }
        },
        MINE {
            override fun select(activity: BaseTabActivity, tab: Tab, select: Boolean) {
                activity.onTabUnselected(activity, tab, select)
                tab.tag = this
            }
        };

        abstract fun select(activity: BaseTabActivity, tab: Tab, select: Boolean)
    }
}
