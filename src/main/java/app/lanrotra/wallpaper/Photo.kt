/*
 * Draws one still bitmap onto a wallpaper surface, center-cropped to the canvas size. If no bitmap
 * was passed in, a bundled drawable is decoded off the main thread once the surface exists, and
 * the frame is then drawn back on the main thread. The crop is cached after the first draw that
 * produces one, and later draws reuse it. When the surface is destroyed, an analytics event is
 * recorded once, gated by a stored flag.
 */
package app.lanrotra.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.SurfaceHolder
import app.core.data.prefs.PreferenceHelper
import app.lanrotra.analytics.events.track
import app.lanrotra.wallpaper.base.BaseEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cache8.AppContext
import pro.app.livewallpaper.R

class Photo(holder: SurfaceHolder, var bitmap: Bitmap?) : BaseEngine(holder) {
    /**
     * Crop sized to the canvas of the draw that made it; while it is null, each draw tries the
     * crop again.
     */
    private var scaledBitmap: Bitmap? = null

    private val paint = Paint().apply {
        this.isAntiAlias = true
    }
    private val dstRect = Rect()
    /**
     * Set only when a crop is attempted: it covers the whole crop, or the whole original bitmap if
     * centerCrop returned null.
     */
    private val srcRect = Rect()

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            drawFrame()
        }
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        MainScope().launch(Dispatchers.IO) {
            // Decodes only when no bitmap was supplied; a supplied bitmap is first drawn on a
            // visibility change.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(
                    AppContext.getContext().resources,
                    R.drawable.demo
                )
                withContext(Dispatchers.Main) {
                    drawFrame()
                }
            }
        }
    }

    override fun onSurfaceChanged(holder: SurfaceHolder) {

    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        // Once the flag is stored as true, later surface destructions skip the event.
        if (!PreferenceHelper.getInstance().getBoolean("log_wallpaper_service", false) &&
            WallpaperHelper.isLiveWallpaperActive()
        ) {
            track(name = "LanroTra", crashed = "true")
            PreferenceHelper.getInstance().putBoolean("log_wallpaper_service", true)
        }
    }

    fun drawFrame() {
        draw()
    }

    fun draw(): Boolean {
        if (holder.surface == null) return false

        if (!holder.surface.isValid) return false

        val canvas: Canvas = holder.lockCanvas() ?: return false

        dstRect.set(0, 0, canvas.width, canvas.height)

        bitmap?.apply {
            // A recycled source is never cropped, and a cached crop is never replaced.
            if (!this.isRecycled && scaledBitmap == null) {
                scaledBitmap = WallpaperHelper.centerCrop(
                    bitmap = this,
                    targetWidth = canvas.width,
                    targetHeight = canvas.height
                )
                (scaledBitmap ?: this).apply {
                    srcRect.set(0, 0, this.width, this.height)
                }
            }
        }

        if (scaledBitmap != null && scaledBitmap?.isRecycled?.not() == true) {
            canvas.drawBitmap(scaledBitmap!!, srcRect, dstRect, paint)
        } else if (bitmap != null && bitmap?.isRecycled?.not() == true) {
            canvas.drawBitmap(bitmap!!, srcRect, dstRect, paint)
        }

        // The surface can become invalid during drawing, in which case the canvas is not posted.
        if (holder.surface == null || !holder.surface.isValid) return false

        // A failed post is reported as an unsuccessful draw instead of being thrown
        return runCatching {
            holder.unlockCanvasAndPost(canvas)
        }.onFailure { }.isSuccess
    }
}
