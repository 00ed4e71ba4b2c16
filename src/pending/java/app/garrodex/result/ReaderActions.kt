/*
 * Private function objects that each wrap one reader or activity action, so the action can be
 * passed around as a callback or run as a coroutine-scope extension. The dialog action checks that
 * the activity is still alive and that a category is current before reloading the page. The finish
 * action opens the result screen with the reader's category key. The cover loader fetches a bitmap
 * with Glide and hands it to a target that sets it as wallpaper. No state is shared beyond the
 * activity, view and reader given to each constructor.
 */
package app.garrodex.result

import android.graphics.Bitmap
import android.widget.TextView
import base.common.page.PageResolver
import app.ui.util.ResultActivityLauncher
import app.model.Category
import app.toast.util.ToastMessenger
import ad.config.core.VipManager
import app.lanrotra.wallpaper.WallpaperSetter
import base.common.widget.dialog.CancelableDialog
import base.ext.callback.CallbackHandle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope

private class ShowDialogAction(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val reader: app.garrodex.result.ReaderActions,
) : () -> Unit {
    override fun invoke() {
        // Stops here if the activity is destroyed or finishing, so neither the toast nor the
        // reload runs against a dead activity.
        if (
            activity.isDestroyed
            || activity.isFinishing
        ) {
            return
        }
        if (Category.currentKey() == null) {
            ToastMessenger.show(
                activity,
                app.core.string.R.string.msg_f48011
            )
            return
        }
        reader.reloadPage()
    }
}

private class FinishPageAction(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val reader: app.garrodex.result.ReaderActions,
) : () -> Unit {
    override fun invoke() {
        // When the reader has no category, cat is null and the launcher receives a null key.
        val cat = reader.categoryOf()
        // The fifth parameter keeps its default value.
        ResultActivityLauncher.launch(
            activity,
            "CreateFinishPage",
            cat?.key,
            1001,
            clearTop = false,
            newTask = false,
        )
    }
}

private object CancelDialogAction : (CancelableDialog) -> Unit {
    override fun invoke(dialog: CancelableDialog) {
        dialog.cancel()
    }
}

private object NoOpCallback : (CallbackHandle) -> Unit {
    override fun invoke(handle: CallbackHandle) {
        // No operation
    }
}

private class LoadCoverSuspend(
    private val view: android.view.View,
    private val reader: app.garrodex.result.ReaderActions,
) {
    suspend fun CoroutineScope.loadCover() {
        // The call does not wait for the bitmap; the wallpaper is set later from
        // CoverBitmapTarget. DATA caches the original source data on disk, not transformed copies.
        Glide.with(view.context)
            .asBitmap()
            .load(reader.coverUrl() ?: "")
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(
                CoverBitmapTarget(
                    view
                )
            )
    }
}

private class CoverBitmapTarget(
    private val view: android.view.View,
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        // This runs only when Glide delivers a bitmap, so a failed load sets no wallpaper.
        WallpaperSetter().setWallpaper(view.context, resource)
    }
}

private class ResolveSelectionSuspend(
    private val reader: app.garrodex.result.ReaderActions,
) {
    @Suppress("unused")
    suspend fun CoroutineScope.resolveSelection(): Boolean {
        val key = VipManager.lastKey()
        // Yields false when there is no last key. Otherwise a missing or non-numeric page key such
        // as "abc" becomes -1 before it reaches the resolver.
        return key?.let {
            val pageNum = reader.pageKey()?.toIntOrNull() ?: -1
            PageResolver.resolve(pageNum, it)
        } ?: false
    }
}

private class ReaderTextClick(
    private val reader: app.garrodex.result.ReaderActions,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // Any click toggles the reader menu, whichever text view was clicked.
        reader.toggleMenu()
    }
}
