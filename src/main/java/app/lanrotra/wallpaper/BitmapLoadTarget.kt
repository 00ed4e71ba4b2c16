/*
 * Glide target that asks for a screen-sized bitmap and hands the decoded result to callback; every
 * other lifecycle hook and the request slot are left empty.
 */
package app.lanrotra.wallpaper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(url: String, private val callback: (Bitmap) -> Unit) :
    Target<Bitmap> {


    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun getSize(cb: SizeReadyCallback) {
        // Reports the screen size held by WallpaperHelper, so Glide scales the bitmap to it.
        cb.onSizeReady(WallpaperHelper.screenWidth.toInt(), WallpaperHelper.screenHeight.toInt())
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    override fun setRequest(request: Request?) {

    }

    override fun onLoadStarted(placeholder: Drawable?) {
    }

    override fun removeCallback(cb: SizeReadyCallback) {
    }

    override fun getRequest(): Request? {
        return null
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    /**
     * The callback is not invoked on failure, so callers get no signal.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
