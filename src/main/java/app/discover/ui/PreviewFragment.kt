/*
 * Shows one wallpaper from a list passed in the fragment arguments as a full-screen preview, with
 * buttons to go back, save, share and set it as the wallpaper. onInit reads the list and position,
 * picks originUrl (or thumbnailUrl when that is empty), wires the click handlers, then calls
 * loadImage. When the thumbnail URL differs from the full one, a blurred thumbnail is shown first
 * and loadPreview then fetches the full image. Once the full image is in place, showPreview
 * becomes true and updateView arranges the overlay from the "PreviewModel" preference; a sticky
 * UpdatePreviewModelMsg re-runs that only after loading finished.
 */
package app.discover.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.io.Serializable

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import solveDex.AutoCycleView
import solveDex.PermissionActivity
import solveDex.WorkPagerActivity

import ad.config.core.VipManager
import app.ui.base.BaseFragment
import app.discover.common.app.dp
import app.core.util.navigation.DeepLinkNavigation as ActivityHolder
import app.model.Category
import app.model.Wallpaper
import app.discover.device.DeviceHelper
import app.preview2.PictureShareDialog as CopyDialog
import app.model.entity.CreateResult
import app.model.entity.ShareInfoEntity
import app.model.entity.UpdatePreviewModelMsg
import app.ui.image2.ClickUtil.onClick as click
import app.permission.request.PermissionHelper
import app.analytics.events.EventTracker
import app.main.helper.ImageBlur as AppLib
import app.toast.util.DateHelper
import app.toast.util.ImageSaver
import app.toast.util.PreferenceHelper
import app.lanrotra.wallpaper.AdHolder as WallpaperSetter
import app.system.bar.StatusBarHelper

/**
 * Declared open so subclasses can override updateView and change how each preview mode is laid
 * out.
 */
open class PreviewFragment : BaseFragment() {
    private var previewImage: ImageView? = null
    private var blurImage: ImageView? = null
    private var setButton: TextView? = null
    private var timeText: TextView? = null
    private var dateText: TextView? = null
    private var authorText: TextView? = null
    private var shareImage: ImageView? = null
    private var downloadImage: ImageView? = null
    private var backImage: ImageView? = null
    private var loadingContainer: LinearLayout? = null
    private var loadingView: AutoCycleView? = null
    private var clockLayout: View? = null
    private var bottomLayout: View? = null
    private var imageContainer: View? = null

    /**
     * The list of wallpapers and the index into it both come from the arguments written by
     * newInstance.
     */
    private var works: MutableList<Wallpaper>? = null
    private var wallpaper: Wallpaper? = null
    private var currentPosition: Int = -1
    private var title: String? = null
    private var shareDialog: CopyDialog? = null

    /**
     * Becomes true only in loadPreview's success callback; it gates the sticky event handler and
     * the bottom-bar tap toggle.
     */
    private var showPreview = false
    /**
     * Holds the blurred placeholder built in loadImage and is cleared in onDestroyView.
     */
    private var bitmap: Bitmap? = null
    /**
     * The URL used for the full load, for setting the wallpaper, for saving and for sharing;
     * loadImage may replace it with thumbnailUrl.
     */
    private var imageUrl: String? = null

    /**
     * inflateView must run before findViews, and the arguments must be read before works is
     * indexed, so this order of steps matters.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        inflateView(R.layout.fragment_preview)
        arguments?.let { bundle ->
            @Suppress("UNCHECKED_CAST")
            works = (bundle.getSerializable("works") as MutableList<Wallpaper>)
            currentPosition = bundle.getInt("currentPosition", -1)
            bundle.getString("extra_id")
            title = bundle.getString("extra_title") ?: ""
        }
        // wallpaper stays null only when works is null; otherwise currentPosition must be a valid
        // index into the list.
        wallpaper = works?.get(currentPosition)
        imageUrl = wallpaper?.originUrl
        // An empty or null originUrl falls back to the thumbnail, e.g. originUrl "" with
        // thumbnailUrl "t.jpg" leaves imageUrl as "t.jpg".
        if (imageUrl.isNullOrEmpty()) {
            imageUrl = wallpaper?.thumbnailUrl
        }

        findViews()
        backImage?.click {
            ActivityHolder.open("xapplink://app.example/create", it.context, "PicturePage")
        }
        // With write permission the image is saved at once; otherwise PermissionActivity is
        // started for a result, and checkStoragePermission can save later. The download event is
        // logged in both cases, tagged "Paid" or "Trial" by VipManager.
        downloadImage?.click {
            if (PermissionHelper.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage()
            } else {
                PermissionActivity.startForResult(activity, 0, "", false)
            }
            EventTracker.logActionEvent("PictureDownload", null, title, null, null, null, if (VipManager.isVip()) "Paid" else "Trial", null, wallpaper?.id, null, null, null, null, null, null, null, null)
        }
        shareImage?.click {
            // A new dialog is built on each click and kept in shareDialog so onActivityResult can
            // forward results to it; the share entity carries imageUrl and the author.
            shareDialog = CopyDialog.newInstance(false, false, ShareInfoEntity(CreateResult(-1, null, null, imageUrl, null), wallpaper?.author))
            shareDialog?.setShareInfo(wallpaper?.id)
            shareDialog?.setImageUrl(title)
            shareDialog?.show(Category().also { it.name = "PicturePage" })
            shareDialog?.show(childFragmentManager, "ShareFriendsFragmentTag")
        }

        // Fetches imageUrl as a bitmap, reusing Glide's cached source data from earlier loads, and
        // hands it to WallpaperSetter's dialog. Only the success callback is overridden, so a
        // failed load opens no dialog.
        setButton?.click { view ->
            lifecycleScope.launch {
                Glide.with(view.context)
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            WallpaperSetter().showSettingDialog(view.context, resource)
                        }
                    })
            }
            EventTracker.logActionEvent("PictureWallpaperSet", null, title, null, null, null, null, null, wallpaper?.id, null, null, null, null, null, null, null, null)
        }

        // setupLoading has to come before loadImage, because loadImage calls showLayout, which
        // plays the animation configured here.
        setupLoading()
        loadImage()
        // Because the subscription is sticky, the last posted UpdatePreviewModelMsg arrives right
        // after registering. It changes nothing until showPreview is true.
        EventBus.getDefault().register(this)
        wallpaper?.let {
            EventTracker.logContentEvent("PictureShow", title, it.id, null, null, "PicturePage", null, null, null, null, null, null, null)
        }
    }

    @Subscribe(sticky = true)
    fun updatePreviewModel(msg: UpdatePreviewModelMsg) {
        if (showPreview) {
            updateView()
        }
    }

    /**
     * Picks between a direct load and a two-step load: either the full image at once, or a blurred
     * thumbnail first and then the full image.
     */
    fun loadImage() {
        val splitUrl = imageUrl?.split("/")
        val splitPreviewUrl = wallpaper?.thumbnailUrl?.split("/")
        // the full image and the preview share the same path
        val isSame = if (splitUrl.isNullOrEmpty() || splitPreviewUrl.isNullOrEmpty()) {
            false
        } else {
            // Compares every path segment, so only identical URLs count as the same image and
            // skip the blurred placeholder step.
            splitUrl == splitPreviewUrl
        }
        showLayout()
        // When both URLs match there is nothing to blur first, so the thumbnail is loaded directly
        // while the spinner stays visible.
        if (isSame) {
            imageUrl = wallpaper?.thumbnailUrl ?: ""
            loadPreview()
        } else {
            previewImage?.run {
                Glide.with(this.context)
                    .asBitmap()
                    .load(wallpaper?.thumbnailUrl ?: "")
                    .error(R.mipmap.loading_small)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide put the loading_small error image into the
                        // view.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Blurs the thumbnail with radius 25 and shows it, then starts the
                            // full load. If blurring throws or returns null, loadPreview is not
                            // called.
                            try {
                                bitmap =
                                    AppLib.blur(this@run.context, resource, 25, true)
                                bitmap?.let {
                                    this@run.setImageBitmap(it)
                                    loadPreview()
                                }
                            } catch (ignored: Exception) {
                            }
                            // Returning true marks the result as handled, so Glide does not also
                            // draw the unblurred thumbnail into the view.
                            return true
                        }
                    })
                    .into(this)
            }
        }
    }

    /**
     * Runs before the click handlers in onInit are attached, so those handlers go to whichever
     * views are kept here.
     */
    fun findViews() {
        previewImage = findView(R.id.previewImage) as ImageView?
        imageContainer = findView(R.id.instruction)
        authorText = findView(R.id.author) as TextView?
        timeText = findView(R.id.timeText) as TextView?
        dateText = findView(R.id.dateText) as TextView?
        blurImage = findView(R.id.blurImage) as ImageView?
        bottomLayout = findView(R.id.bottomLayout)
        clockLayout = findView(R.id.clockLayout)
        loadingView = findView(R.id.image_loading_view) as AutoCycleView?
        loadingContainer = findView(R.id.viewLoading) as LinearLayout?
        backImage = findView(R.id.backImage) as ImageView?
        downloadImage = findView(R.id.downloadImage) as ImageView?
        shareImage = findView(R.id.shareImage) as ImageView?
        setButton = findView(R.id.setButton) as TextView?

        if (DeviceHelper.isPad().not()) {
            // On non-pad devices, the Alt bottom bar, share, download and set views replace the
            // references found above.
            bottomLayout = findView(R.id.bottomLayoutAlt)
            shareImage = findView(R.id.shareImageAlt) as ImageView?
            downloadImage = findView(R.id.downloadImageAlt) as ImageView?
            setButton = (findView(R.id.setButtonAlt) as TextView?)?.apply {
                // Moves the set button above the navigation bar by adding its height to the dp
                // conversion of the layout's margin.
                val params = this.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin =
                    StatusBarHelper.getNavigationBarHeight(this@PreviewFragment) + context.dp(params.bottomMargin)
            }
        } else {
            setButton?.apply {
                val params = this.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin =
                    StatusBarHelper.getNavigationBarHeight(this@PreviewFragment) + context.dp(params.bottomMargin)
            }
        }

        timeText?.apply {
            // The status bar height is applied to the time text only when the host activity is a
            // WorkPagerActivity.
            if (activity != null && activity is WorkPagerActivity) {
                (activity as WorkPagerActivity).setStatusBarHeight(this)
            }
        }

        // Tapping the image does something only in preview mode 0; in the other modes the bottom
        // bar is left as updateView set it.
        previewImage?.click {
            it.context?.let { context ->
                val type = PreferenceHelper.INSTANCE.getInt(context, "PreviewModel")
                if (type == 0) {
                    // show the bottom bar again only when it is hidden and the preview is loaded
                    bottomLayout?.visibility = if (bottomLayout?.visibility == View.GONE && showPreview) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Saves only if write permission is now granted, so it can be called after the permission
     * screen returns; without permission it does nothing.
     */
    fun checkStoragePermission() {
        if (PermissionHelper.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage()
        }
    }

    /**
     * The loading animation loops until hideLayout or onDestroyView cancels it.
     */
    fun setupLoading() {
        loadingView?.run {
            setAnimation(R.raw.anim_loading)
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
    }

    /**
     * Saves imageUrl only when works is non-null and its size is at least currentPosition, e.g.
     * size 5 with position 3 saves.
     */
    private fun saveImage() {
        if ((works == null || works!!.size < currentPosition).not()) {
            context?.let {
                ImageSaver.INSTANCE.saveImage(it, imageUrl)
            }
        }
    }

    /**
     * Paired with hideLayout. Every path through loadPreview ends in hideLayout, whether the load
     * fails or succeeds.
     */
    fun showLayout() {
        loadingContainer?.visibility = View.VISIBLE
        loadingView?.playAnimation()
    }

    private fun hideLayout() {
        loadingView?.cancelAnimation()
        loadingContainer?.visibility = View.GONE
    }

    /**
     * Removes the bottom-bar tap toggle and disables the image view.
     */
    fun disablePreview() {
        previewImage?.setOnClickListener(null)
        previewImage?.isEnabled = false
    }

    @SuppressLint("SetTextI18n")
    fun showTime(size: Float) {
        timeText?.text = DateHelper.INSTANCE.format("HH:mm")
        timeText?.textSize = size
        dateText?.text = "${DateHelper.INSTANCE.getWeekDay()}  ${DateHelper.INSTANCE.format("MM/dd")}"
        timeText?.visibility = View.VISIBLE
        dateText?.visibility = View.VISIBLE
    }

    /**
     * Mode 0 shows the author and the bottom bar, mode 1 shows a 72sp clock with the instruction
     * view, and mode 2 shows a 60sp clock over the blur view. Each mode hides the views the other
     * modes use.
     */
    open fun updateView() {
        context?.let {
            when (PreferenceHelper.INSTANCE.getInt(it, "PreviewModel")) {
                0 -> {
                    authorText?.apply {
                        // A non-empty author becomes "@ name"; an empty one leaves the text blank
                        // but the view still visible.
                        text = if (wallpaper?.author.isNullOrEmpty().not()) {
                            "@ " + wallpaper?.author
                        } else {
                            ""
                        }
                        visibility = View.VISIBLE
                    }
                    bottomLayout?.visibility = View.VISIBLE
                    imageContainer?.visibility = View.GONE
                    blurImage?.visibility = View.GONE
                    timeText?.visibility = View.GONE
                    dateText?.visibility = View.GONE
                    clockLayout?.visibility = View.GONE
                }
                1 -> {
                    showTime(72f)
                    clockLayout?.visibility = View.VISIBLE
                    imageContainer?.visibility = View.VISIBLE
                    bottomLayout?.visibility = View.GONE
                    blurImage?.visibility = View.GONE
                    authorText?.visibility = View.GONE
                }
                2 -> {
                    showTime(60f)
                    blurImage?.visibility = View.VISIBLE
                    imageContainer?.visibility = View.GONE
                    bottomLayout?.visibility = View.GONE
                    clockLayout?.visibility = View.GONE
                    authorText?.visibility = View.GONE
                }
                else -> {
                    // Any other stored value only shows the bottom bar and leaves the other views
                    // as they were.
                    bottomLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * On success it shows the image, sets showPreview, hides the spinner and applies the mode
     * layout. On failure it only hides the spinner, so showPreview stays false and the mode
     * overlay is never applied.
     */
    private fun loadPreview() {
        previewImage?.run {
            Glide.with(this.context)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        hideLayout()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        this@run.setImageBitmap(resource)
                        showPreview = true
                        hideLayout()
                        updateView()
                    }
                })
        }
    }

    /**
     * Only request codes 1000 and 1001 are forwarded to the share dialog; other results stop at
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 || requestCode == 1001) {
            shareDialog?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stops the animation and unregisters from EventBus, matching the registration made in onInit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bitmap = null
        loadingView?.cancelAnimation()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The keys written here are the ones onInit reads back. works is stored as Serializable,
         * so the list passed in must be serializable.
         */
        fun newInstance(position: Int, id: String?, title: String?, works: MutableList<Wallpaper>?): PreviewFragment {
            return PreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("currentPosition", position)
                    putString("extra_id", id)
                    putString("extra_title", title)
                    putSerializable("works", works as Serializable)
                }
            }
        }
    }
}
