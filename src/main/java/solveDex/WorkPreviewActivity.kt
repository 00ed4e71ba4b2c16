/*
 * Shows a fixed list of Wallpaper items as horizontally swiped pages, one WorksPagerFragment each,
 * and never fetches more data. onCreate reads the start position and the list from the Intent
 * built by Launcher.start. setupPager then attaches the adapter, and refreshPager rebinds it once
 * works is set.
 */
package solveDex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.base.BaseActivity
import app.model.Wallpaper
import app.discover.ui.WorksPagerFragment
import app.statusbar.helper.StatusBarHelper
import java.io.Serializable

/**
 * 封装Activity跳转, 启动指定作品页面
 *
 * (说明: 纯预览 不涉及二次请求数据 ...)
 */
class WorkPreviewActivity : BaseActivity() {

    private var works: MutableList<Wallpaper>? = null
    private var currentPosition = -1 // 当前页面的索引
    private var pager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            this.currentPosition = intent.getIntExtra("currentPosition", -1)
            val obj = intent.getSerializableExtra("works")
            // The list is kept only when the extra is a MutableList, and its element type is not
            // checked. Anything else leaves works null, and the pager shows zero pages.
            if (obj is MutableList<*>) {
                this.works = obj as MutableList<Wallpaper>
            }
        }
        setupPager()
        refreshPager()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshPager() {
        // Does nothing while works is null. Otherwise it rebinds every page, so the item count and
        // the fragments follow the current list.
        if (works == null) return
        val pager = this.pager
        if (pager != null) {
            val adapter = pager.adapter
            adapter?.notifyDataSetChanged()
        }
    }


    private fun setupPager() {
        // When the layout has no view with this id, pager stays null and setupPager returns before
        // any adapter is set.
        pager = findViewById<ViewPager2>(R.id.viewpager)
        if (pager != null) {
            pager!!.orientation = ViewPager2.ORIENTATION_HORIZONTAL // 水平滑动
        }

        val pager = this.pager ?: return

        // Keeps two pages on each side of the current one created and attached.
        pager.offscreenPageLimit = 2

        pager.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            // Each fragment receives its position together with the whole works list, not a single
            // item.
            override fun createFragment(position: Int): Fragment {
                return WorksPagerFragment.newInstance(
                    position, works
                )
            }

            override fun getItemCount(): Int {
                return if (works == null) 0 else works!!.size
            }
        }

        // 设置起始位置
        pager.setCurrentItem(currentPosition, false)
    }

    override fun getLayoutId(): Int {
        return 2131231552
    }

    override fun getContentLayoutId(): Int {
        return 2131558451
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun initStatusBar() {
        val statusBar = StatusBarHelper.attach(this)
        statusBar.setLight(false)
        statusBar.setColor(2131100303)
        statusBar.setTransparent(false) // 非透明状态栏
        statusBar.apply()
        statusBar.show()
    }

    companion object Launcher {
        /**
         * Writes the two extras that onCreate reads back. Because works goes in as a Serializable
         * extra, its elements must be serializable.
         */
        fun start(
            context: Context,
            currentPosition: Int,
            works: MutableList<Wallpaper>?
        ) {
            val intent = Intent(context, WorkPreviewActivity::class.java)
            intent.putExtra("works", works as Serializable?)
            intent.putExtra("currentPosition", currentPosition)
            context.startActivity(intent)
        }
    }
}
