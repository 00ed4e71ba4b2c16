/*
 * Turns a chosen bitmap into a wallpaper and runs the settings dialog that applies it.
 * showSettingDialog reuses one WallpaperDialog and wires three callbacks: lock screen, desktop, or
 * both. For the lock screen, the bitmap is resized into the shared scaledBitmap and then handed to
 * WallpaperManager. For the desktop, it is either posted to a running live wallpaper or passed to
 * LiveWallpaperService. screenSize, cropRect, scaledBitmap and adRegistry are shared across these
 * calls, and the coroutine work runs on a main-thread scope.
 */
package app.lanrotra.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.lanrotra.analytics.events.EventTracker
import app.lanrotra.base.dialog.AdRegistry
import ad.config.core.VipManager as AccountRouter
import app.util.DialogUtils
import app.core.event.WallpaperConfigChangeEvent
import app.toast.util.DeviceUtils
import app.toast.util.ToastMessenger
import app.lanrotra.wallpaper.dialog.WallpaperDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import solveDex.LanroTraSettingsActivity
import solveDex.LiveWallpaperService
import kotlin.math.max

class AdHolder {

    /**
     * Real display size, measured once on the first resize that needs it and reused afterwards, so
     * later display changes are not picked up.
     */
    private var screenSize: Point? = null
    /**
     * Passed as the crop hint to WallpaperManager.setBitmap; both resize methods reset it to null
     * before they do any work.
     */
    private var cropRect: Rect? = null

    /**
     * Result of the latest resize, which setSystemWallpaper hands to the system; a null input to
     * updateScaledBitmap re-fits this existing value instead of replacing it.
     */
    private var scaledBitmap: Bitmap? = null

    private var wallpaperDialog: WallpaperDialog? = null
    /**
     * Shared by every coroutine that shows the loading animation; each one creates it only if
     * absent and clears it to null after dismissing it.
     */
    private var adRegistry: AdRegistry? = null

    /**
     * MainScope runs launched blocks on the main thread, so the dialog and toast calls inside them
     * happen on the UI thread.
     */
    private var scope: CoroutineScope? = MainScope()

    /**
     * Any exception from resizing is swallowed, which leaves scaledBitmap at its previous value.
     */
    fun updateScaledBitmap(context: Context, bitmap: Bitmap?) {
        try {
            if (bitmap == null) {
                scaledBitmap = fitToDesiredSize(context, scaledBitmap)
            } else {
                scaledBitmap = fitToDesiredSize(context, bitmap)
            }
        } catch (_: Exception) {
        }
    }

    private fun realScreenSize(context: Context): Point {
        val windowMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        // getRealSize reports the full display, including areas used by system bars.
        windowMgr.defaultDisplay.getRealSize(screenSize)
        return screenSize
    }

    private fun setLiveWallpaper(context: Context, bitmap: Bitmap) {
        EventTracker.trackEvent("cl_setbg", type = "desktop")
        // If the live wallpaper is already running, the new image is delivered by event with a
        // fixed one-second animation and a success toast. Otherwise the service applies it, and no
        // toast is shown here.
        if (WallpaperHelper.isLiveWallpaperActive()) {
            LanroTraSettingsActivity.saveSettings()
            EventBus.getDefault().post(WallpaperConfigChangeEvent(bitmap))

            scope?.launch {
                (adRegistry ?: AdRegistry(context).also { adRegistry = it }).also {
                    it.show(R.raw.load_animation_purple)
                    DialogUtils.show(it)
                    delay(1000)
                    DialogUtils.dismiss(adRegistry)
                    adRegistry = null
                    ToastMessenger.show(context, R.string.ap_text_setting_success)
                }
            }
        } else {
            LiveWallpaperService.Companion().applyLiveWallpaper(context, bitmap)
        }
    }

    /**
     * Applies the desktop image first, then the lock screen image, from the same bitmap.
     */
    fun applyWallpaper(context: Context, bitmap: Bitmap) {
        setLiveWallpaper(context, bitmap)
        setSystemWallpaper(context, bitmap)
    }

    private fun setSystemWallpaper(context: Context, bitmap: Bitmap?): Boolean {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // The bitmap is rescaled to the screen only for a logged-in account; otherwise
            // whatever scaledBitmap already holds, such as the output of updateScaledBitmap, is
            // used.
            if (AccountRouter.isLoggedIn()) {
                if (bitmap != null) {
                    scaledBitmap = scaleToScreen(context, bitmap)
                }
            }
            // Below API 24 the FLAG_LOCK overload does not exist, so nothing is set and the method
            // returns false. Exceptions also lead to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Applied to the lock screen only
                wallpaperManager.setBitmap(
                    this@AdHolder.scaledBitmap,
                    cropRect,
                    true,
                    WallpaperManager.FLAG_LOCK
                )
                return true
            }
        } catch (Ex: Exception) {
        }
        return false
    }

    /**
     * Cover-scales to the real screen and centre-crops. For a 1080x2400 screen and a 2000x2000
     * bitmap: widthScale 0.54 and heightScale 1.2 give scale 1.2, producing 2400x2400. It is drawn
     * at left -660 and top 0, so equal strips are cut from each side.
     */
    private fun scaleToScreen(context: Context, bmToFit: Bitmap?): Bitmap? {
        cropRect = null
        if (bmToFit == null) return bmToFit

        var bm = bmToFit

        if (screenSize == null) {
            screenSize = this.realScreenSize(context)
        }

        val desiredWidth = screenSize!!.x
        val desiredHeight = screenSize!!.y

        val widthScale = desiredWidth / bm.width.toFloat()
        val heightScale = desiredHeight / bm.height.toFloat()
        // Taking the larger factor makes the scaled image at least as large as the screen on both
        // axes, so no empty border remains.
        val scaleX = max(widthScale, heightScale)
        val scaleY = scaleX
        // Skips the copy when the bitmap already matches exactly on the governing axis.
        if (scaleX != 1f) {
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY)
            bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        }

        val bmpToFill = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmpToFill)

        val left = desiredWidth / 2f - bm.width / 2f
        val top = desiredHeight / 2f - bm.height / 2f

        canvas.drawBitmap(bm, left, top, null)
        return bmpToFill
    }

    private fun fitToDesiredSize(context: Context, bmToFit: Bitmap?): Bitmap? {
        // When isHarmonyOs() is false the bitmap is returned unchanged, and cropRect is left
        // untouched.
        if (!DeviceUtils.isHarmonyOs()) {
            return bmToFit
        }
        cropRect = null
        if (bmToFit == null) return bmToFit

        val wallpaperManager = WallpaperManager.getInstance(context)

        // The output is always sized to WallpaperManager's desired minimum, whichever branch draws
        // into it.
        val bmpUpdated = Bitmap.createBitmap(
            wallpaperManager.desiredMinimumWidth,
            wallpaperManager.desiredMinimumHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmpUpdated)

        val fullSrcRect = Rect(0, 0, bmToFit.width, bmToFit.height)

        // Versions 2.0.0 and 1.0.0 scale to the real screen size, others to the desired minimum size
        when (DeviceUtils.getHwVersion()) {
            "2.0.0", "1.0.0" -> {

                if (screenSize == null) {
                    screenSize = this.realScreenSize(context)
                }

                val desiredWidth = screenSize!!.x
                val desiredHeight = screenSize!!.y


                val widthScale = desiredWidth / bmToFit.width.toFloat()
                val heightScale = desiredHeight / bmToFit.height.toFloat()

                val scaleToWidth = max(widthScale, heightScale)
                val scaleToHeight = scaleToWidth

                val scaleBitmapRect = RectF(
                    0f, 0f,
                    bmToFit.width * scaleToWidth,
                    bmToFit.height * scaleToHeight
                )

                val offsetLeft =
                    wallpaperManager.desiredMinimumWidth - bmToFit.width * scaleToWidth
                val offsetTop =
                    wallpaperManager.desiredMinimumHeight - bmToFit.height * scaleToHeight
                scaleBitmapRect.offset(offsetLeft / 2f, offsetTop / 2f)

                canvas.drawBitmap(bmToFit, fullSrcRect, scaleBitmapRect, null)
            }

            else -> {
                val widthScale =
                    wallpaperManager.desiredMinimumWidth * 1f / wallpaperManager.desiredMinimumHeight
                val bmpScale = bmToFit.width * 1f / bmToFit.height

                // Compares aspect ratios: a canvas wider than the bitmap means filling the width
                // and cropping height. For example, desired 2160x2400 (0.9) and bitmap 1000x2000
                // (0.5) give scale 2.16 and a 2160x4320 rect. That rect is shifted up by
                // (2400-4320)/2 = -960.
                if (widthScale > bmpScale) {
                    val screenScale =
                        (wallpaperManager.desiredMinimumWidth * 1f) / bmToFit.width
                    val scaleBitmapRect =
                        RectF(
                            0f, 0f,
                            bmToFit.width * screenScale,
                            bmToFit.height * screenScale
                        )
                    val offsetTop =
                        (wallpaperManager.desiredMinimumHeight - bmToFit.height * screenScale) / 2
                    scaleBitmapRect.offset(0f, offsetTop)
                    canvas.drawBitmap(bmToFit, fullSrcRect, scaleBitmapRect, null)
                } else {
                    // The bitmap is relatively wider, or has the same ratio, so the height is
                    // filled and the overflow is split evenly left and right.
                    val screenScale =
                        (wallpaperManager.desiredMinimumHeight * 1f) / bmToFit.height
                    val scaleBitmapRect =
                        RectF(
                            0f, 0f,
                            bmToFit.width * screenScale,
                            bmToFit.height * screenScale
                        )
                    val offsetLeft =
                        (wallpaperManager.desiredMinimumWidth - bmToFit.width * screenScale) / 2
                    scaleBitmapRect.offset(offsetLeft, 0f)
                    canvas.drawBitmap(bmToFit, fullSrcRect, scaleBitmapRect, null)
                }
            }
        }
        return bmpUpdated
    }

    fun showSettingDialog(
        context: Context,
        bitmap: Bitmap?,
        screenNums: String? = null,
        isPhotoDetail: Boolean? = false,
        callback: ((Int) -> Unit)? = null
    ) {
        // Does nothing unless a bitmap is given and the context is a FragmentActivity, since the
        // dialog needs its supportFragmentManager.
        bitmap?.takeIf { context is FragmentActivity }?.also { bmp ->
            (wallpaperDialog ?: WallpaperDialog().also {
                wallpaperDialog = it
            }).apply {
                setLockScreenCallback {
                    if (isPhotoDetail == true) {
                        EventTracker.trackEvent(
                            "wallpaper_static_detail_page",
                            action = "set_lockscreen",
                            wallpaperId = screenNums
                        )
                    } else {
                        EventTracker.trackEvent("cl_setbg", type = "locksreen")
                    }
                    scope?.launch {
                        (adRegistry ?: AdRegistry(context).also { adRegistry = it }).also {
                            it.show(R.raw.load_animation_purple)
                            DialogUtils.show(it)
                            // Both the resize and the WallpaperManager call run off the main
                            // thread; only the Boolean result returns to the main thread.
                            val suc = withContext(Dispatchers.IO) {
                                updateScaledBitmap(context, bmp)
                                val setTsk = setSystemWallpaper(context, bitmap)
                                return@withContext setTsk
                            }
                            // Dismisses through the field rather than the local reference, then
                            // clears it so the next action creates a fresh instance.
                            DialogUtils.dismiss(adRegistry)
                            adRegistry = null
                            // The toast appears only when setSystemWallpaper returned true; a
                            // failure just closes the animation.
                            if (suc) {
                                ToastMessenger.show(context, R.string.ap_text_setting_success)
                            }
                        }
                    }
                }
                setWallpaperCallback {
                    setLiveWallpaper(context, bmp)
                    if (isPhotoDetail == true) {
                        EventTracker.trackEvent(
                            "wallpaper_static_detail_page",
                            action = "set_desk_top",
                            wallpaperId = screenNums
                        )
                    }
                }
                setBothCallback {
                    if (isPhotoDetail == true) {
                        EventTracker.trackEvent(
                            "wallpaper_static_detail_page",
                            action = "set_both",
                            wallpaperId = screenNums
                        )
                    } else {
                        EventTracker.trackEvent("cl_setbg", type = "both")
                    }
                    scope?.launch {
                        (adRegistry ?: AdRegistry(context).also { adRegistry = it }).also {
                            it.show(R.raw.load_animation_purple)
                            DialogUtils.show(it)
                            // Only the resize runs on the IO dispatcher. applyWallpaper, including
                            // the WallpaperManager call, then runs on the main thread.
                            withContext(Dispatchers.IO) {
                                updateScaledBitmap(context, bmp)
                            }
                            // This path shows no toast of its own; a toast comes only from
                            // setLiveWallpaper when a live wallpaper is already active.
                            applyWallpaper(context, bmp)
                            DialogUtils.dismiss(adRegistry)
                            adRegistry = null
                        }
                    }
                }
            }.show((context as FragmentActivity).supportFragmentManager, "wallpaperSetting")
        }
    }
}
