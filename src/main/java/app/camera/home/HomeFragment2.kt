/*
 * Shows device photos in a two-column grid under a header of five buttons, loading them from
 * PhotoRepository nine at a time. onBindingCreated stores the binding, setupView builds the
 * adapter and header, and then loadData fetches the first page. Later pages come from loadMore,
 * which the adapter's load-more listener calls. Both loaders run in one main-thread scope that
 * onDestroy cancels, and both read list, which is also passed to ImageAdapter.
 */
package app.camera.home

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageAdapter
import app.camera.home.data.repository.ActivityAttachListener
import app.camera.home.data.repository.PhotoRepository
import app.camera.home.data.repository.PhotoResult
import app.camera.binding.NonCommercialHomeBinding
import app.camera.home.permission.Photo
import camera.SelectPhotoActivity
import app.lazy.fragment.AdPresenter
import app.lazy.fragment.AutoSizeBindingFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomeFragment2: AutoSizeBindingFragment<NonCommercialHomeBinding>() {
    var binding: NonCommercialHomeBinding? = null
    /**
     * MainScope runs on the main thread, so the view updates after each query need no thread
     * switch.
     */
    private val scope = MainScope()

    var adapter: ImageAdapter? = null
    private val list = arrayListOf<ActivityAttachListener>()
    /**
     * Both loaders get the page number by dividing list.size by this value.
     */
    private val pageSize = 9

    companion object {
        fun newInstance(): HomeFragment2 {
            return HomeFragment2()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    fun loadData() {
        scope.launch {
            // The page number rounds down, so an empty list asks for page 1 and nine photos ask
            // for page 2. A short page of 2 still asks for page 1 again.
            val result = PhotoRepository.getInstance().queryPhotos(list.size / pageSize + 1, pageSize)
            if (result is PhotoResult.Error) {
                Log.i("dev", "queryData error")

            } else if (result is PhotoResult.Success && binding != null) {
                requireBinding().run {
                    list.addAll(result.photos)
                    // Setting the adapter again makes the RecyclerView rebind from scratch and
                    // show the photos just added to list.
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    recyclerView.adapter = adapter
                }

            }

        }

    }

    fun loadMore() {
        Log.i("dev", "loadMore api called")
        scope.launch {
            // The page after those held, a short last page counting as whole: with 2 photos this
            // asks for page 2, which is empty, and ends the list.
            val result = PhotoRepository.getInstance().queryPhotos((list.size + pageSize - 1) / pageSize + 1, pageSize)
            if (result is PhotoResult.Error) {
                Log.i("dev", "loadMore error")
                // The failure state is shown only while the fragment is attached to an activity.
                activity?.run {
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            } else if (result is PhotoResult.Success && binding != null) {
                val recyclerView = requireBinding().recyclerView
                adapter?.addData(result.photos)
                // An empty page means no photos remain, so loading is ended rather than marked
                // complete.
                if (result.photos.size == 0) {
                    adapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        }
    }

    override fun getPresenter() = AdPresenter.DEFAULT

    override fun onBindingCreated(
        binding: NonCommercialHomeBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        // This runs only when the fragment is attached. setupView must run before loadData, or
        // loadData would give the RecyclerView a null adapter.
        activity?.run {
            this@HomeFragment2.binding = binding
            setupView()
            loadData()
        }


    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NonCommercialHomeBinding {
        return NonCommercialHomeBinding.inflate(inflater)
    }

    fun setupView() {
        val recyclerView = requireBinding().recyclerView
        recyclerView.run {
            layoutManager = GridLayoutManager(activity, 2)
            // The adapter is built on list, the same list that loadData appends to and both
            // loaders measure.
            this@HomeFragment2.adapter = ImageAdapter(list) // 设置数据
            adapter = this@HomeFragment2.adapter
        }
        // The parent is passed only to supply layout params. addHeaderView places the header, so
        // it is not attached here.
        val headerView = layoutInflater.inflate(LayoutIds.adwm_camera_home_fragment_header, recyclerView.parent as ViewGroup, false)
        adapter?.addHeaderView(headerView)
        headerView.findViewById<View>(ViewIds.duibi).setOnClickListener {
            getActivity()?.also {
                // Each header button asks for storage read permission and, once it is granted,
                // opens SelectPhotoActivity with its own number from 0 to 4. The denial callback
                // is empty, so a refusal does nothing.
                Photo.INSTANCE.request(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), { _, _ ->
                    SelectPhotoActivity.start(it, 4)
                }, {

                })

            }
        }
        headerView.findViewById<View>(ViewIds.tuya).setOnClickListener {
            getActivity()?.also {
                Photo.INSTANCE.request(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), { _, _ ->
                    SelectPhotoActivity.start(it, 3)
                }, {

                })
            }
        }
        headerView.findViewById<View>(ViewIds.tiezhi).setOnClickListener {
            getActivity()?.also {
                Photo.INSTANCE.request(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), { _, _ ->
                    SelectPhotoActivity.start(it, 1)
                }, {
                })
            }
        }
        headerView.findViewById<View>(ViewIds.jietu).setOnClickListener {
            getActivity()?.also {
                Photo.INSTANCE.request(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), { _, _ ->
                    SelectPhotoActivity.start(it, 2)
                }, {
                })
            }
        }
        headerView.findViewById<View>(ViewIds.lujing).setOnClickListener {
            getActivity()?.also {
                Photo.INSTANCE.request(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), { _, _ ->
                    SelectPhotoActivity.start(it, 0)
                }, {
                })
            }
        }
        // Loading more is enabled before the first page arrives, and loadData turns it on again
        // after that page.
        adapter?.loadMoreModule?.run {
            isEnableLoadMore = true
            setOnLoadMoreListener {
                loadMore()
                Log.i("dev", "load more call")
            }
        }
    }



}
