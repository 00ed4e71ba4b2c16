/*
 * Opens a single editing fragment for a photo passed in the intent, chosen by an integer edit
 * type, and saves that fragment's bitmap when complete is tapped. The fragment is added under a
 * fixed tag so the complete handler can find it again and cast it to the bitmap provider. On
 * Android 9 and below the storage permission is requested before saving. A failed save closes the
 * activity through showMessage at once, and a successful one does so when the view model's
 * loadingDone emits.
 */
package camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.graffiti.ui.CropPhotoFragment
import app.graffiti.ui.FilterFragment
import app.graffiti.ui.GraffitiFragment
import app.graffiti.ui.PhotoEditFragment
import app.graffiti.ui.StickerEditFragment
import app.camera.works.R
import app.camera.binding.PhotoEditBinding
import app.pagination.PageListViewModel
import app.ui.view.util.ActivityUtils
import app.ui.image2.ClickUtil.onClick as click
import app.core.util.common.PermissionTip as ToastUtils
import app.camerax.BitmapProvider as PhotoGenerator
import gallery.mediastore.query.MediaStoreHelper
import gallery.mediastore.query.Photo
import app.lazy.fragment.BindingActivity
import lib.permission.request.PermissionCallback
import lib.permission.request.PermissionRequester

class PhotoEditActivity : BindingActivity<PhotoEditBinding>() {
    /**
     * Assigned in onBindingCreated; while it is null, addFragment commits an empty transaction, so
     * fragments must be added after the assignment.
     */
    private var mBinding: PhotoEditBinding? = null
    /**
     * Main-thread coroutine scope for saves; cancelling it in onDestroy stops a pending save from
     * reaching the view model after the activity is gone.
     */
    private val scope = MainScope()
    private val viewModel: PageListViewModel by viewModels()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * The tag is what the complete handler later passes to findFragmentByTag to get the bitmap
     * provider.
     */
    private fun addFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        mBinding?.apply {
            transaction.add(container.id, fragment, EDIT_FRAGMENT_TAG)
        }
        transaction.commit()
    }

    /**
     * Every caller both reports the message and closes the activity, so no path returns to the
     * editor after a result.
     */
    private fun showMessage(msg: String) {
        ToastUtils.show(msg)
        finish()
    }

    override fun inflateBinding(inflater: LayoutInflater) = PhotoEditBinding.inflate(inflater)

    override fun onBindingCreated(binding: PhotoEditBinding, savedInstanceState: Bundle?) {
        mBinding = binding
        ActivityUtils.initWindow(this)
        ActivityUtils.initToolbar(this)
        // 接收传递过来的照片
        val photo = intent.getParcelableExtra<Photo>(KEY_PHOTO)!!
        // A missing extra yields 0, which falls to the else branch and opens the filter fragment.
        val editType = intent.getIntExtra(EDIT_TYPE, 0)
        when (editType) {
            1 -> addFragment(StickerEditFragment.Companion().newInstance(photo))
            2 -> addFragment(CropPhotoFragment.Companion().newInstance(photo))
            3 -> addFragment(GraffitiFragment.Companion().newInstance(photo))
            // Types 4 and 6 share one fragment, which is handed the same type value to tell the
            // two apart.
            4, 6 -> addFragment(PhotoEditFragment.Companion().newInstance(photo, intent.getIntExtra(EDIT_TYPE, 4)))
            else -> addFragment(FilterFragment.Companion().newInstance(photo))
        }

        binding.ivClose.setOnClickListener { finish() }
        binding.btnComplete.click {
            // The progress layout is shown before any check, and failure paths close the activity
            // rather than hiding it.
            binding.layoutProgress.visibility = View.VISIBLE
            // Android 9 及以下保存图片需要存储权限
            if (Build.VERSION.SDK_INT <= 28) {
                val requester = PermissionRequester.from(this)
                requester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                requester.callback(object : PermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                // The cast throws if the tagged fragment does not implement the
                                // provider, so every fragment type chosen above has to implement
                                // it.
                                val bitmapProvider = supportFragmentManager.findFragmentByTag(EDIT_FRAGMENT_TAG) as PhotoGenerator
                                val bitmap = bitmapProvider.bitmap
                                if (bitmap != null) {
                                    // The saved path goes to the view model, and success is
                                    // reported later through loadingDone, not from this block.
                                    scope.launch(Dispatchers.Main) {
                                        val path = MediaStoreHelper.save(this@PhotoEditActivity,bitmap)
                                        viewModel.savePhoto(path, applicationContext)
                                    }
                                } else {
                                    showMessage(getString(R.string.nc_camera_works_failure))
                                }
                            } else {
                                // Reached when the callback reports a grant that does not cover
                                // all requested permissions.
                                showMessage(getString(R.string.nc_camera_works_failure))
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, neverAsk: Boolean) {
                            showMessage(getString(R.string.nc_camera_works_failure))
                        }
                    })
            } else {
                // Android 10 and above skip the permission request and save directly, with the
                // same steps.
                val bitmapProvider = supportFragmentManager.findFragmentByTag(EDIT_FRAGMENT_TAG) as PhotoGenerator
                val bitmap = bitmapProvider.bitmap
                if (bitmap != null) {
                    scope.launch(Dispatchers.Main) {
                        val path = MediaStoreHelper.save(this@PhotoEditActivity,bitmap)
                        viewModel.savePhoto(path, applicationContext)
                    }
                } else {
                    showMessage(getString(R.string.nc_camera_works_failure))
                }
            }
        }

        // A finished save closes the activity with the success message.
        viewModel.loadingDone.observe(this) { showMessage(getString(R.string.nc_camera_works_success)) }
    }

    companion object {
        private const val KEY_PHOTO = "Photo"
        private const val EDIT_TYPE = "edit_type"
        private const val EDIT_FRAGMENT_TAG = "EditFragment"

        /**
         * Edit type 1 opens stickers, 2 crop, 3 graffiti, 4 or 6 photo edit, and any other value
         * the filter screen.
         */
        fun start(context: Context, photo: Photo, editType: Int) {
            val starter = Intent(context, PhotoEditActivity::class.java)
                .putExtra(KEY_PHOTO, photo)
                .putExtra(EDIT_TYPE, editType)
            context.startActivity(starter)
        }
    }
}
