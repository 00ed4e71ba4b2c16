package app.preview2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import app.model.entity.ShareInfoEntity
import app.social.action.ActivityUtils
import app.social.action.share.FacebookShareAction
import app.social.action.share.IntentShareAction
import app.social.action.share.MessengerShareAction
import app.toast.util.ShareTargets
import app.toast.util.ToastMessenger
import app.ui.adapter.MultiTypeAdapter
import app.wallpaper.adapter.IconTextHolder
import com.bumptech.glide.Glide
import com.zalnodor.wallpaperaccts.R
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wx.share.message.ShareParams
import wx.share.message.send.WxShareSender

// The picture page's share dialog: the share targets in a grid; a tapped target gets the picture, saved into DCIM
// first (shareImage), and the picture's link.
class PictureShareDialog : DialogFragment() {
    var shareInfo: ShareInfoEntity? = null
    var isMultiple = false
    var isOnlySavePic = false
    var resId: String? = null
    var label: String? = null
    var category: Category? = null

    fun setShareInfo(id: String?) {
        resId = id
    }

    fun setImageUrl(title: String?) {
        label = title
    }

    fun show(category: Category) {
        this.category = category
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = MultiTypeAdapter().also {
                it.register(ShareInfo::class.java, IconTextHolder(ShareItemClickAdapter(this@PictureShareDialog)))
                it.items = ShareTargets.targets
            }
        }

    // The picture at the share's link; blocks, so it is read off the main thread.
    fun imageOf(dialog: PictureShareDialog): Bitmap =
        Glide.with(dialog).asBitmap().load(dialog.shareInfo?.createResult?.resultUrl).submit().get()

    fun itemClick(position: Int, info: ShareInfo) {
        val activity = requireActivity()
        lifecycleScope.launch {
            val saved = Ref.BooleanRef()
            val path = Ref.ObjectRef<String>()
            withContext(Dispatchers.IO) { shareImage(saved, path, activity, this@PictureShareDialog) }
            if (saved.element) {
                send(activity, info, path.element)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun send(activity: FragmentActivity, target: ShareInfo, path: String) {
        val link = shareInfo?.createResult?.resultUrl
        val what = ActivityUtils.ActivityAttachListener(activity).also {
            it.packageName = target.packageName
            it.title = label
            it.text = link
            it.url = link
            it.stream = ShareIntents.INSTANCE.getUri(activity, File(path))
        }
        val notInstalled = getString(R.string.share_not_installed, target.label)
        try {
            when (target.packageName) {
                "com.tencent.mm" -> WxShareSender.COMPANION.sender.sendWithFallback(activity,
                    ShareParams.createImage(target.className == "com.tencent.mm.ui.tools.ShareToTimeLineUI",
                        BitmapFactory.decodeFile(path), path)) { ToastMessenger.show(activity, notInstalled) }
                "com.whatsapp" -> IntentShareAction(what).share()
                "com.facebook.katana" -> FacebookShareAction(activity, what).share()
                "com.facebook.orca" -> MessengerShareAction(activity, what).share()
                else -> ShareIntents.INSTANCE.share(activity, null, link, null, listOf(path), false)
            }
        } catch (e: Exception) {
            ToastMessenger.show(activity, notInstalled)
        }
    }

    companion object {
        fun newInstance(isMultiple: Boolean, isOnlySavePic: Boolean, shareInfo: ShareInfoEntity): PictureShareDialog =
            PictureShareDialog().also {
                it.isMultiple = isMultiple
                it.isOnlySavePic = isOnlySavePic
                it.shareInfo = shareInfo
            }
    }
}
