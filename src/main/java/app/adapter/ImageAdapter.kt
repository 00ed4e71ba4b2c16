/*
 * Binds each image item to a list cell. Glide loads the item's url into the media ImageView, the
 * first two cells get a negative top margin, and a tap opens WallpaperSetActivity with that url.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import app.camera.home.LayoutIds
import app.camera.home.ViewIds
import app.camera.home.data.repository.ActivityAttachListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import solveDex.WallpaperSetActivity
import app.text.marker.u930u924u92fu91au94du93eu938u930u935_2
import app.toast.util.ToastUtils

class ImageAdapter(data: ArrayList<ActivityAttachListener>) : BaseQuickAdapter<ActivityAttachListener, BaseViewHolder>(LayoutIds.adwm_camera_image_item, data), u930u924u92fu91au94du93eu938u930u935_2 {
    override fun convert(holder: BaseViewHolder, item: ActivityAttachListener) {
        // layoutPosition is reduced by one, so layout positions 1 and 2 become 0 and 1 and get the
        // negative margin, while layout position 0 becomes -1 and takes the else branch.
        val position = holder.layoutPosition - 1
        // The first two cells are pulled up by 40dp
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (position == 0 || position == 1) {
                topMargin = -ToastUtils.dp2px(holder.itemView.context, 40f)
            } else {
                // Setting the margin again is needed because holders are recycled, so a cell could
                // otherwise keep the negative margin from an earlier binding.
                topMargin = ToastUtils.dp2px(holder.itemView.context, 0f)
            }
        }
        (holder.getView<ImageView>(ViewIds.media)).apply {
            Glide.with(this.context)
                    .load(item.url)
                    .into(this)
            setOnClickListener { WallpaperSetActivity.companion.start(context, null, item.url) }
        }
    }
}
