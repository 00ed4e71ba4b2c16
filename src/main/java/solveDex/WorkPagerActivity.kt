/*
 * Shows a list of Wallpaper items as swipeable full-screen pages and fetches more items when the
 * user reaches the end. onCreate reads the list, the start position, the next-page cursor, an id
 * and a title from the Intent that Launcher.start builds. setupPager then installs a
 * FragmentStateAdapter that creates one PreviewFragment per position. A page-change callback calls
 * loadNextPage when the last item is selected, and the fetched items are appended to the same
 * works list the adapter reads before the adapter rebinds. Results for certain request codes are
 * passed on to the fragment currently shown.
 */
package solveDex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.base.BaseActivity
import app.base.common.net.ConfigRegistrarFive as PageResult
import app.discover.ui.PreviewFragment
import app.init.SplashScreen
import app.model.Wallpaper
import app.core.tagcache.ActivityAttachListener
import app.toast.util.DateHelper
import app.toast.util.PreferenceHelper
import app.toast.util.PreviewPresenter
import app.statusbar.helper.StatusBarHelper
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 封装Activity跳转，启动指定作品页面，支持作品集和分页加载
 */
class WorkPagerActivity : BaseActivity() {

    /**
     * The adapter, the page callback and appendWorks all read this list. When it is null the pager
     * has zero pages and appended items are not kept.
     */
    private var works: MutableList<Wallpaper>? = null




    // 当前加载完成页
    private var nextPageNum: Long = 0
    private var pager: ViewPager2? = null
    private var currentPosition = -1 // 当前页面的索引
    private val pageCount = 15 // 每页加载的数量

    // 从Intent中获取作品id和标题(如果有的话)
    private var extraId = -1
    private var extraTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            // This is -1 when the extra is absent. setupPager uses it as the starting item.
            this.currentPosition = intent.getIntExtra("currentPosition", -1)
            val serializable = intent.getSerializableExtra("works")
            // Expects the "works" extra to be a list of Wallpaper, or absent; the element type is
            // not checked here.
            this.works = serializable as MutableList<Wallpaper>?
            this.nextPageNum = intent.getLongExtra("nextPageNum", 0)
            // extraId is the filter sent to every getWallpapers fetch, and it is also passed as a
            // string to every PreviewFragment. It is -1 when the extra is absent.
            this.extraId = intent.getIntExtra("extra_id", -1)
            this.extraTitle = intent.getStringExtra("extra_title")
        }
        // This must run after all fields are read, because the adapter and the initial
        // setCurrentItem use them.
        setupPager()
    }




    /**
     * Fetches the page that starts at nextPageNum on the IO dispatcher, then resumes on
     * lifecycleScope's main dispatcher, so appendWorks changes the list and the adapter on the UI
     * thread. The coroutine is cancelled with the activity's lifecycle. Any exception ends the
     * attempt without changing anything, so selecting the last page again retries with the same
     * cursor.
     */
    private fun loadNextPage() {
        lifecycleScope.launch {
            try {
                // 异步加载
                val result = withContext(Dispatchers.IO) {
                    ActivityAttachListener.INSTANCE.getWallpapers(nextPageNum, pageCount, extraId, false)
                }
                // 主线程更新数据
                appendWorks(result)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A null or empty page changes nothing, so nextPageNum keeps its value. Otherwise nextPageNum
     * becomes result.nextFrom, the items join works, and notifyDataSetChanged lets getItemCount
     * grow. Example: with 15 items, selecting position 14 fetches; 15 more items raise the count
     * to 30, and the next fetch fires at position 29.
     */
    private fun appendWorks(result: PageResult<Wallpaper>?) {
        if (result == null || result.items.isEmpty()) return

        // 更新页码
        this.nextPageNum = result.nextFrom

        // 追加数据
        works?.addAll(result.items)

        val pager = this.pager
        if (pager != null) {
            val adapter = pager.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setupPager() {
        // This is null when the layout has no view with this id. In that case no adapter or
        // callback is set and no pages appear.
        pager = findViewById<ViewPager2?>(R.id.viewpager)
        val pager = this.pager
        if (pager == null) return

        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // 设置适配器
        pager.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            // Each fragment receives its position together with the whole works list, not a single
            // item.
            override fun createFragment(position: Int): Fragment {
                return PreviewFragment.newInstance(
                    position, extraId.toString(), extraTitle, works
                )
            }

            override fun getItemCount(): Int {
                return if (works != null) works!!.size else 0
            }
        }

        // 设置起始位置
        pager.setCurrentItem(currentPosition, false)


        // Selecting index size - 1 starts a fetch. With a null or empty list, last is -1, which no
        // position matches. The check runs again on every later selection of the last page.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val last = (if (works != null) works!!.size else 0) - 1
                if (position == last) {
                    loadNextPage()
                }
            }
        })
    }

    /**
     * FragmentStateAdapter's default item id equals the position, so currentItem finds the visible
     * PreviewFragment. Codes 1000 and 1001 forward the result to that fragment, while 9000 makes
     * it rerun its storage permission check instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // FragmentStateAdapter 以 "f" + itemId 作为 Fragment 的标签
        if (requestCode == 1000 || requestCode == 1001) {
            val fragment =
                supportFragmentManager.findFragmentByTag("f" + pager?.currentItem)
            if (fragment is PreviewFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == 9000) {
            val fragment =
                supportFragmentManager.findFragmentByTag("f" + pager?.currentItem)
            if (fragment is PreviewFragment) {
                fragment.checkStoragePermission()
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onToolbarMenuItemSelected(item: MenuItem): Boolean {
        // Only the lock-screen time item acts. It stores DateHelper's HH:mm formatted string under
        // lockscreenTime, then has PreviewPresenter save its model. Every item returns true.
        when (item.itemId) {
            R.id.action_set_lockscreen_time -> {
                val format = DateHelper.INSTANCE.format("HH:mm")
                PreferenceHelper.INSTANCE.putString(this, "lockscreenTime", format)
                PreviewPresenter.INSTANCE.saveModel(this)
            }
        }
        return true
    }

    override fun getLayoutId(): Int {
        return 2131231552
    }

    override fun getContentLayoutId(): Int {
        return 2131558451
    }

    override fun getThemeId(): Int {
        // This theme is used only while SplashScreen reports the splash as enabled; otherwise the
        // method returns 0.
        return if (SplashScreen.isSplashEnabled()) 2131623939 else 0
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
         * Puts each extra under the key that onCreate reads back. nextPageNum is the cursor the
         * first fetch will send. Because works travels as a Serializable extra, its elements must
         * be serializable too.
         */
        fun start(
            context: Context,
            nextPageNum: Long,
            currentPosition: Int,
            extraId: Int,
            extraTitle: String?,
            works: MutableList<Wallpaper>?
        ) {
            val intent = Intent(context, WorkPagerActivity::class.java)
            intent.putExtra("currentPosition", currentPosition)
            intent.putExtra("works", works as Serializable?)
            intent.putExtra("nextPageNum", nextPageNum)
            intent.putExtra("extra_id", extraId)
            intent.putExtra("extra_title", extraTitle)
            context.startActivity(intent)
        }
    }
}
