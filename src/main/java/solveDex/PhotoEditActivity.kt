/*
 * Opens an editor for one photo passed in the launching intent, letting the user pick a single
 * editing fragment and then save its result. A non-cancelable option dialog adds the chosen
 * fragment under the tag "EditFragment". The generate button looks that fragment up by the same
 * tag, treats it as a PhotoGenerator and saves its bitmap through MediaStoreHelper. On API 28 and
 * below the save runs only from the storage permission callback.
 */
package solveDex

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.lazy.fragment.BindingActivity
import lib.permission.request.PermissionCallback
import lib.permission.request.PermissionRequester
import app.core.util.common.PermissionTip as ToastUtils
import app.ui.image2.ClickUtil.onClick as setOnThrottledClick
import common.ui.base.dialog.choice.ActivityAttachListener.Builder as PhotoOptionDialog
import app.camerax.BitmapProvider as PhotoGenerator
import noncommercial.camerax.R
import app.photo.crop.PhotoCropFragment
import app.camera.ui.binding.ActivityPhotoEditorBinding
import app.photo.filters.FilterFragment
import app.camerax.EnhanceType.fragment.Photo as PhotoEnhanceFragment
import gallery.mediastore.query.MediaStoreHelper
import gallery.mediastore.query.Photo
import noncommercial.camerax.graffiti.canvas.ui.GraffitiFragment
import app.editor.sticker.ui.StickerFragment

class PhotoEditActivity : BindingActivity<ActivityPhotoEditorBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPhotoEditorBinding.inflate(inflater)

    override fun onBindingCreated(binding: ActivityPhotoEditorBinding, savedInstanceState: Bundle?) {
        // The photo extra is required: start stores it under "Photo", and the non-null assertion
        // throws if the activity is launched without it.
        val photo: Photo = intent.getParcelableExtra("Photo")!!

        // Every option passes the same photo to a new fragment via showFragment and then dismisses
        // the dialog. Cancel and outside touch are disabled, so the dialog stays open until an
        // option is picked.
        PhotoOptionDialog(this).apply {
            addOption(getString(R.string.nc_camerax_option_effect)) { dialog, _ ->
                showFragment(FilterFragment.Companion.newInstance(photo))
                dialog.dismiss()
            }
            addOption(getString(R.string.nc_camerax_option_sticker)) { dialog, _ ->
                showFragment(StickerFragment.Companion().newInstance(photo))
                dialog.dismiss()
            }
            addOption(getString(R.string.nc_camerax_option_clipping)) { dialog, _ ->
                showFragment(PhotoCropFragment.Companion().newInstance(photo))
                dialog.dismiss()
            }
            addOption(getString(R.string.nc_camerax_option_graffiti)) { dialog, _ ->
                showFragment(GraffitiFragment.companion.newInstance(photo))
                dialog.dismiss()
            }
            addOption(getString(R.string.nc_camerax_option_enhance)) { dialog, _ ->
                showFragment(PhotoEnhanceFragment.Companion().newInstance(photo))
                dialog.dismiss()
            }
            setTitle(R.string.nc_camerax_please_choose)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.create().show()

        // Both branches share one save path: find the "EditFragment" fragment, cast it to
        // PhotoGenerator and save its bitmap. A null bitmap reports failure without saving. The
        // cast throws if no fragment was added under that tag.
        binding.generateButton.setOnThrottledClick {

            // Up to API 28 the storage write permission is requested before saving
            if (Build.VERSION.SDK_INT <= 28) {
                val requester = PermissionRequester.from(this)
                requester.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                requester.callback(object : PermissionCallback {

                    override fun onGranted(granteds: List<String>, allGranted: Boolean) {
                        // The save runs only when all requested permissions are granted. A partial
                        // grant or a denial shows the same failure message as a null bitmap.
                        if (allGranted) {
                            val generator: PhotoGenerator =
                                supportFragmentManager.findFragmentByTag("EditFragment") as PhotoGenerator
                            val bitmap: Bitmap? = generator.getBitmap()
                            if (bitmap != null) {
                                MediaStoreHelper.save(this@PhotoEditActivity, bitmap)
                                ToastUtils.show("Photo save succeeded")
                            } else {
                                ToastUtils.show("Photo save failure")
                            }
                        } else {
                            ToastUtils.show("Photo save failure")
                        }
                    }

                    override fun onDenied(deniedList: List<String>, neverAskAgain: Boolean) {
                        ToastUtils.show("Photo save failure")
                    }
                })

            } else {
                // Above API 28 the save runs immediately, with no permission request.
                val generator: PhotoGenerator =
                    supportFragmentManager.findFragmentByTag("EditFragment") as PhotoGenerator
                val bitmap: Bitmap? = generator.getBitmap()
                if (bitmap != null) {
                    MediaStoreHelper.save(this, bitmap)
                    ToastUtils.show("Photo save succeeded")
                } else {
                    ToastUtils.show("Photo save failure")
                }
            }
        }
    }

    /**
     * The fragment is added rather than replaced, under the tag that the generate handler later
     * looks up.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, fragment, "EditFragment")
            .commit()
    }

    companion object {
        /**
         * Stores the photo under the key that onBindingCreated reads back.
         */
        fun start(context: Context, photo: Photo) {
            val intent = Intent(context, PhotoEditActivity::class.java)
            intent.putExtra("Photo", photo)
            context.startActivity(intent)
        }
    }
}
