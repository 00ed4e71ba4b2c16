/*
 * Runs a slideshow live wallpaper. startLoop loads a starting bitmap and reads a JSON slideshow
 * config from preferences. It then fetches a list of frame paths off the main thread and schedules
 * a Timer that loads one frame per tick. Each loaded bitmap replaces wallpaperBitmap and sets
 * needsDecode, so drawFrame center-crops it once to the canvas size and reuses the cropped
 * frameBitmap on later redraws. Config-change events cancel the timer and either take a supplied
 * bitmap directly or restart the loop. The playback position is saved under a preferences key on
 * destroy and read back when the loop starts.
 */
package app.lanrotra.wallpaper

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.view.SurfaceHolder
import app.common.core.util.GsonProvider
import app.core.data.prefs.PreferenceHelper
import app.core.event.WallpaperConfigChangeEvent
import app.util4.PrefsUtils
import app.permission.request.PermissionHelper
import app.lanrotra.wallpaper.base.BaseEngine
import config.model.slideshow.SlideshowConfig
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.cache8.AppContext
import solveDex.LiveWallpaperService

/**
 * Live wallpaper engine that shows a slideshow of images, switching them on a timer.
 */
class SlideshowWallpaperEngine(holder: SurfaceHolder?) : BaseEngine(holder) {
    /**
     * Position to resume from in sequential mode; it is saved on destroy and reset to zero on
     * content or loop-status changes.
     */
    private var lastIndex = 0
    private var wallpaperBitmap: Bitmap? = null
    private var frameBitmap: Bitmap? = null
    private var frameIndex = 0
    private var frames: List<String>? = null
    private val srcRect = Rect()
    private val dstRect = Rect()
    private val paint = Paint()
    private var timer: Timer? = null
    /**
     * When true, the next draw rebuilds frameBitmap from wallpaperBitmap; it is set every time
     * wallpaperBitmap is replaced.
     */
    private var needsDecode = true
    private val scope = MainScope()

    //Live wallpaper surface created
    override fun onSurfaceCreated(holder: SurfaceHolder?) {
        //Register for event subscription
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The isRegistered check means a repeated surface creation does not register the engine
        // twice.
        startLoop()
    }

    //Live wallpaper destroyed
    override fun onDestroy() {
        super.onDestroy()
        //Cancel asynchronous task
        scope.cancel()
        timer?.cancel()
        // Stores the resume position so the next startLoop in sequential mode continues from this
        // frame.
        PrefsUtils.putInt(AppContext.context, "key_loop_last_index", lastIndex)
        //Unregister event subscription
        EventBus.getDefault().unregister(this)
    }

    //Subscribe to wallpaper configuration changes
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWallpaperConfig(event: WallpaperConfigChangeEvent) {
        //Stop the running loop
        timer?.cancel()
        //Reset
        if (event.contentUpdate || event.isSwitchLoopStatus) {
            frameIndex = 0
            lastIndex = 0
            // Also clears the stored position, so a restarted loop begins at the first frame
            // instead of the saved one.
            PrefsUtils.putInt(AppContext.context, "key_loop_last_index", 0)
        }
        // With a supplied bitmap the loop is not restarted, so that image stays until a later
        // event or surface creation starts the loop again.
        if (event.bitmap != null) {
            wallpaperBitmap = event.bitmap
            needsDecode = true
        } else startLoop()
    }

    //Visibility change, screen on
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) redraw()
    }

    fun redraw() {
        drawFrame()
    }

    //Draw image to screen
    private fun drawFrame() {
        val holder = surfaceHolder
        val surface = holder.surface
        if (surface == null || !surface.isValid) return
        //Lock canvas
        val canvas = holder.lockCanvas() ?: return
        val b = wallpaperBitmap
        if (b != null) {
            if (!b.isRecycled) {
                // The destination covers the whole canvas, and the crop below is computed for the
                // same width and height.
                dstRect[0, 0, canvas.width] = canvas.height
                //Add a try
                try {
                    // Cropping runs once per new bitmap; later redraws, such as visibility
                    // changes, reuse frameBitmap.
                    if (needsDecode) {
                        frameBitmap =
                            WallpaperHelper.centerCrop(wallpaperBitmap!!, canvas.width, canvas.height)
                        needsDecode = false
                    }
                    val fb = frameBitmap
                    if (fb != null) {
                        canvas.apply {
                            srcRect[0, 0, fb.width] = fb.height
                            drawBitmap(fb, srcRect, dstRect, paint)
                        }
                    }
                } catch (e: Throwable) {

                } finally {
                    holder.unlockCanvasAndPost(canvas)
                }
                // The canvas was already posted in the finally block, so returning here keeps it from
                // being unlocked twice.
                return
            }
        }
        holder.unlockCanvasAndPost(canvas)
    }

    override fun onSurfaceChanged(holder: SurfaceHolder?) {
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
    }

    //Loop play
    private fun startLoop() {
        scope.launch {
            if (wallpaperBitmap == null) wallpaperBitmap = LiveWallpaperService.loadPreviewBitmap()
            if (wallpaperBitmap == null) wallpaperBitmap = WallpaperHelper.getWallpaperBitmap()
            val mConfigSetting = GsonProvider.gson.fromJson(
                PreferenceHelper.getInstance().getString("subscribeSettingKey"),
                SlideshowConfig::class.java
            )
            // A missing or disabled config starts no timer and leaves the bitmap loaded above as
            // the only image.
            if (mConfigSetting == null || !mConfigSetting.enabled) return@launch
            withContext(Dispatchers.IO) {
                //Get file list
                frames = WallpaperHelper.getSubscribedTags()
            }
            if (frames.isNullOrEmpty()) return@launch
            // Mode 2 shuffles the list and ignores the saved position; any other mode resumes at
            // lastIndex.
            val needShuffle = mConfigSetting.mode == 2L
            //Set playback interval
            val interval = mConfigSetting.interval
            lastIndex = PrefsUtils.getInt(AppContext.context, "key_loop_last_index", 0)
            // Set playback mode
            if (needShuffle) {
                frames = frames!!.shuffled()
            } else {
                frameIndex = lastIndex
            }
            timer?.cancel()
            timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    //Check permissions, only start when storage and media access are available
                    if (!PermissionHelper.hasStoragePermission(AppContext.context) ||
                        !PermissionHelper.hasMediaPermission(AppContext.context)
                    ) {
                        return
                    }
                    try {
                        // Loop
                        if (frameIndex >= frames!!.size) frameIndex = 0
                        val p = frames!![frameIndex]
                        WallpaperHelper.loadBitmap(p) { bitmap ->
                            wallpaperBitmap = bitmap
                            needsDecode = true
                            drawFrame()
                        }
                        // lastIndex holds the next frame to show, so after frame 2 the saved value
                        // is 3, which wraps to 0 on resume.
                        frameIndex++
                        if (!needShuffle) lastIndex = frameIndex
                    } catch (_: Exception) {
                    }
                }
            }
            // A delay of 0 shows the first frame at once, and interval is the period in
            // milliseconds between ticks.
            timer!!.scheduleAtFixedRate(task, 0, interval)
        }
    }

}
