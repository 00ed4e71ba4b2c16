/*
 * Binds history picture items to a thumbnail ImageView, and item.type picks the tile style. Type 1
 * shows the add-button drawable, and type 2 loads the record's local file as a circular photo.
 * Taps go through ClickUtil to onItemClick. Long presses return isSelectedCheck's answer as the
 * handled flag. Bound views are reused, so each branch sets its own scale type, margin and image.
 * Any other type leaves those values as the last bind left them.
 */
package app.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.model.entity.SelectedPictureHistoryBean
import app.ui.image2.ClickUtil
import app.ui.adapter.ItemBinder
import app.ui.adapter.ItemViewHolder
import app.util.DeviceUtils

class PhotoDelegate(
    val onItemClick: (SelectedPictureHistoryBean) -> Unit,
    val isSelectedCheck: (SelectedPictureHistoryBean) -> Boolean
) : ItemBinder<SelectedPictureHistoryBean>() {

    /**
     * Returning true marks the long press as consumed. Returning false leaves it unhandled. The
     * view argument is not used.
     */
    private fun onLongClick(
        delegate: PhotoDelegate,
        item: SelectedPictureHistoryBean,
        view: View
    ): Boolean = delegate.isSelectedCheck.invoke(item)

    override fun getLayoutId(): Int = R.layout.item_home_photo

    override fun onBind(
        item: SelectedPictureHistoryBean,
        holder: ItemViewHolder
    ) {
        val imageThumbnail = holder.itemView.findViewById<ImageView>(R.id.image_thumbnail)
        ClickUtil.setOnClick(imageThumbnail) { onItemClick.invoke(item) }
        imageThumbnail.setOnLongClickListener { onLongClick(this, item, it) }
        // Mirroring item.isSelected into the view's selected state lets state-based drawables
        // reflect the selection.
        imageThumbnail.isSelected = item.isSelected
        when {
            item.type == 1 -> {
                imageThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageThumbnail.setImageResource(R.drawable.bg_btn_photo_add)
                val params = imageThumbnail.layoutParams as ViewGroup.MarginLayoutParams
                // The 20dp start margin is set on the add-button branch and reset for photos.
                params.marginStart = DeviceUtils.dpToPx(imageThumbnail.context, 20f)
                imageThumbnail.layoutParams = params
            }

            item.type == 2 -> {
                imageThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                val photoParams = imageThumbnail.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is reset to 0 because the view may be reused from a type 1 item that
                // set a 20dp margin.
                photoParams.marginStart = 0
                imageThumbnail.layoutParams = photoParams
                // A null path clears the thumbnail.
                item.record.userLocalFilePath?.let {
                    Glide.with(imageThumbnail)
                        .load(it)
                        .circleCrop()
                        .into(imageThumbnail)
                } ?: run {
                    // Clearing the Glide request stops an earlier load from landing in this reused
                    // view after it is rebound.
                    Glide.with(imageThumbnail).clear(imageThumbnail)
                    imageThumbnail.setImageDrawable(null)
                }
            }
        }
    }
}
