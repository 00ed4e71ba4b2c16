/*
 * Shows a shared wallpaper inside a phone frame and switches its overlays (author label, clock and
 * date, footer icons) by an integer mode. onViewCreated reads the ShareInfoEntity from the
 * arguments, registers with AdManager, loads the image and applies the starting mode. Sticky
 * UpdateSharePreviewModelMsg events later re-apply the layout through updateView. Registration in
 * onViewCreated is paired with unregistering in onDestroyView.
 */
package app.discover.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.base.BaseFragment
import app.model.entity.ShareInfoEntity
import app.model.entity.UpdateSharePreviewModelMsg
import app.util.DimensionConverter
import app.init.SplashScreen
import app.camera.home.ViewIds
import app.toast.util.DateHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import lib.queue.message.AdManager
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class WallpaperPreviewFragment : BaseFragment() {

    private var shareInfo: ShareInfoEntity? = null

    // 0: preview with author, 1: lock screen, 2: home screen
    private var mode = 0

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        inflateView(2131559425)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdManager.instance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast gives null when the key is missing or holds another type; loadPhoto then
        // draws nothing and the author label stays blank.
        shareInfo =
            arguments?.getSerializable("intentKeyShareInfo") as? ShareInfoEntity
        AdManager.instance().register(this)
        loadPhoto()
        // With SplashScreen disabled, the starting mode 0 is replaced by 1, so the lock-screen
        // layout shows first.
        if (!SplashScreen.INSTANCE.isEnabled) {
            mode = 1
        }
        applyMode(mode)
    }


    @Subscribe(sticky = true)
    fun updateView(msg: UpdateSharePreviewModelMsg) {
        // Stores the mode even when applyMode returns early because the view is not there yet.
        this.mode = msg.previewModel
        applyMode(msg.previewModel)
    }

    private fun applyMode(msgMode: Int) {
        // Returns early while detached or before the view exists, so an early event changes only
        // the mode field.
        context ?: return
        val view = getView() ?: return
        // Any value other than 0, 1 or 2 matches no branch and leaves every view as it was.
        when (msgMode) {
            1 -> {
                // Modes 1 and 2 differ only in clock size and in which footer icon shows;
                // setTextSize takes sp, so the clock is 32sp here.
                updateTimeAndDate(32f)
                view.findViewById<AppCompatImageView>(ViewIds.foot_action)?.visibility =
                    View.VISIBLE
                view.findViewById<AppCompatImageView>(ViewIds.foot_menu)?.visibility =
                    View.GONE
                view.findViewById<AppCompatTextView>(ViewIds.author)?.visibility =
                    View.GONE
            }

            2 -> {
                updateTimeAndDate(30f)
                view.findViewById<AppCompatImageView>(ViewIds.foot_menu)?.visibility =
                    View.VISIBLE
                view.findViewById<AppCompatImageView>(ViewIds.foot_action)?.visibility =
                    View.GONE
                view.findViewById<AppCompatTextView>(ViewIds.author)?.visibility =
                    View.GONE
            }

            0 -> {
                view.findViewById<AppCompatTextView>(ViewIds.author)?.let {
                    val nickname = shareInfo?.getAuthor()
                    // A null or empty author gives a blank label, while "abc" is shown as "@ abc".
                    it.text =
                        if (nickname.isNullOrEmpty()) "" else "@ $nickname"
                }
                view.findViewById<AppCompatTextView>(ViewIds.author)?.visibility =
                    View.VISIBLE
                view.findViewById<AppCompatImageView>(ViewIds.foot_menu)?.visibility =
                    View.GONE
                // Only mode 0 hides time and date, because updateTimeAndDate shows them for the
                // other modes.
                view.findViewById<AppCompatTextView>(ViewIds.time)?.visibility = View.GONE
                view.findViewById<AppCompatTextView>(ViewIds.date)?.visibility = View.GONE
                view.findViewById<AppCompatImageView>(ViewIds.foot_action)?.visibility =
                    View.GONE
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateTimeAndDate(timeSize: Float) {
        val view = getView() ?: return
        view.findViewById<AppCompatTextView>(ViewIds.time)?.text =
            DateHelper.INSTANCE.format("HH:mm")
        view.findViewById<AppCompatTextView>(ViewIds.time)?.textSize = timeSize
        view.findViewById<AppCompatTextView>(ViewIds.date)?.text =
            DateHelper.INSTANCE.getWeekDay() + "  " + DateHelper.INSTANCE.format("MM/dd")
        view.findViewById<AppCompatTextView>(ViewIds.time)?.visibility = View.VISIBLE
        view.findViewById<AppCompatTextView>(ViewIds.date)?.visibility = View.VISIBLE
    }

    fun loadPhoto() {
        // requireView throws without a view; this is safe here only because onViewCreated calls
        // it.
        val view = requireView()
        // If there is no result URL, neither the image nor the phone-case background is set.
        shareInfo?.getCreateResult()?.getResultUrl()?.let {
            // The image is center-cropped first, then its corners are rounded by 13dp converted to
            // pixels.
            Glide.with(this).asBitmap().load(it).transform(
                CenterCrop(),
                RoundedCorners(
                    DimensionConverter.dpToPx(
                        view.findViewById<AppCompatImageView>(ViewIds.imageView).context,
                        13f
                    )
                )
            ).into(view.findViewById<AppCompatImageView>(ViewIds.imageView))
            // The phone-case background comes from getPhoneCover, or a fixed drawable when that is
            // null.
            view.findViewById<AppCompatImageView>(ViewIds.phone_case).background =
                ContextCompat.getDrawable(
                    view.findViewById<AppCompatImageView>(ViewIds.imageView).context,
                    shareInfo?.getPhoneCover() ?: 2131231610
                )
        }
    }

    companion object {

        fun newInstance(shareInfo: ShareInfoEntity): Fragment {
            val bundle = Bundle().apply {
                // The key must match the one read in onViewCreated.
                putSerializable("intentKeyShareInfo", shareInfo as Serializable)
            }
            val fragment = WallpaperPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
