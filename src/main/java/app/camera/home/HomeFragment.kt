package app.camera.home

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallpaper.camera.adapter.Photo as PhotoAdapter
import app.camera.binding.MineFragmentBinding
import app.camera.home.settings.web.page.link.WebLinks
import app.core.util.common.CollectionUtils
import app.core.util.common.UriUtils
import app.ui.image2.ClickUtil.onClick as setOnClick
import app.lazy.fragment.AdPresenter
import app.lazy.fragment.AutoSizeBindingFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.pagination.PageListViewModel
import solveDex.PullRefreshLayout
import data.Works as Photo

class HomeFragment : AutoSizeBindingFragment<MineFragmentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Set in onBindingCreated; showPhotos returns early while it is still null.
     */
    private var binding: MineFragmentBinding? = null;
    /**
     * Coroutines launched by loadFiles run on the main thread and are cancelled in onDestroy.
     */
    private val scope = MainScope()
    private val viewModel: PageListViewModel by viewModels()
    /**
     * Shared backing list: the adapter built in showPhotos holds this same instance, so
     * appendPhotos can add to it and only needs to notify.
     */
    private val photos : ArrayList<Photo> = arrayListOf()
    /**
     * Counts every received entry, including those dropped because their file is gone, so it
     * tracks page sizes rather than visible items.
     */
    private var loadedCount = 0

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Reloads each time the fragment resumes, so files deleted elsewhere disappear on return.
     */
    override fun onResume() {
        super.onResume()
        loadFiles()
    }

    override fun getPresenter(): AdPresenter = AdPresenter.DEFAULT

    override fun isStatusBarPaddingEnabled(): Boolean {
        return false
    }

    fun loadFiles() {
        val context = activity ?: return;
        // Without read permission nothing is requested and the current list stays as it is.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            scope.launch {
                viewModel.refresh(context)
                // Observers are removed before being added again so repeated resumes do not stack
                // duplicate callbacks on the same view lifecycle.
                viewModel.pages.removeObservers(viewLifecycleOwner)
                viewModel.loadingDone.removeObservers(viewLifecycleOwner)
                viewModel.pages.observe(viewLifecycleOwner) { fileList -> showPhotos(fileList) };
                viewModel.loadingDone.observe(viewLifecycleOwner) { binding?.lyPull?.reset() }
            }
        }
    }

    private fun keepExisting(fileList: ArrayList<Photo>) {
        loadedCount += fileList.size
        // Each path is parsed as a Uri and mapped to a File; entries whose mapping is null or
        // whose file does not exist are skipped.
        val existingFiles = fileList.filter { UriUtils.toFile(Uri.parse(it.path))?.exists() == true }
        photos.addAll(existingFiles)
    }

    /**
     * Adds a further page in place and refreshes the adapter that showPhotos installed.
     */
    private fun appendPhotos(b: MineFragmentBinding, fileList: ArrayList<Photo>) {
        b.lyPull.reset();
        keepExisting(fileList);
        b.rv.adapter?.notifyDataSetChanged()
    }

    private fun showPhotos(fileList: ArrayList<Photo>) {
        val b = binding ?: return;
        b.lyPull.reset();
        // pages carries a whole first page, and a new observer first gets the previous one, so
        // the list is rebuilt from each value instead of growing on top of the previous load.
        photos.clear()
        loadedCount = 0
        keepExisting(fileList)

        // A fresh layout manager and adapter are set on every first-page delivery.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        b.rv.layoutManager = layoutManager

        val adapter = PhotoAdapter(photos)
        b.rv.adapter = adapter

        // An empty result shows the no-data text and hides the pull layout, so there is nothing to
        // pull for more.
        if (CollectionUtils.isEmpty(photos)) {
            b.tvNoData.visibility = View.VISIBLE
            b.lyPull.visibility = View.INVISIBLE
        } else {
            b.lyPull.visibility = View.VISIBLE
            b.tvNoData.visibility = View.INVISIBLE
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): MineFragmentBinding {
        return MineFragmentBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: MineFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        this.binding = binding
        // Registered once per view, unlike the observers in loadFiles, which are replaced on each
        // resume.
        viewModel.nextPages.observe(viewLifecycleOwner) { fileList ->
            appendPhotos(binding, fileList)
        }
        binding.lyPull.setMovedView(
            binding.movedView,
            60, 267
        );
        binding.lyPull.setOnPullToLeftListener(object : PullRefreshLayout.OnPullToLeftListener {
            override fun onStart() {
                binding.lyPull.reset();
            }

            // Example: a first page of 20 with 3 missing files leaves 17 photos but a count of 20,
            // so 20 % 20 is 0 and loadMore runs; a page of 15 gives 15 and the layout just resets.
            override fun onRelease() {
                activity?.let { act ->
                    // Only a full page of 20 suggests there is more to load
                    if (loadedCount % 20 == 0) {
                        viewModel.loadMore(act)
                    } else {
                        binding.lyPull.reset();
                    }
                };
            }

            override fun onCancel() {
            }
        })
        // Each row opens its page through WebLinks, and clicks are ignored while the fragment has
        // no context.
        binding.rlAbout.setOnClick {
            context?.let { ctx -> WebLinks.getInstance().openAbout(ctx) }
        }
        binding.rlAgreement.setOnClick {
            context?.let { ctx -> WebLinks.getInstance().openAgreement(ctx) }
        }
        binding.rlFeedback.setOnClick {
            context?.let { ctx -> WebLinks.getInstance().openFeedback(ctx) }
        }
        binding.rlThirdparty.setOnClick {
            context?.let { ctx -> WebLinks.getInstance().openThirdParty(ctx) }
        }
        binding.rlTermService.setOnClick {
            context?.let { ctx -> WebLinks.getInstance().openTermsService(ctx) }
        }
    }
}
