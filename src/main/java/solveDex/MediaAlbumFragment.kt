/*
 * Asks for permission to read storage, then loads image and video albums from MediaStoreHelper and
 * shows each album as a tab page. Each page holds a three-column grid of thumbnails. The activity
 * owns a main-thread coroutine scope: the permission callback launches album loading in it, and
 * onDestroy cancels it. Each page is a MediaGridFragment built by GridFactory, which puts the
 * album in its arguments. The fragment's adapter sizes every cell to a third of the screen width
 * and loads thumbnails. Tapping a cell opens a choice dialog that starts the preview or edit
 * screen for photos, or the player or edit screen for videos.
 */
package solveDex

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import java.io.IOException
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lib.permission.request.PermissionCallback
import lib.permission.request.PermissionRequester
import lib.tools.android.util.AccountRouter
import lib.tools.android.util.AiDetailResultFragment
import app.ui.image2.ClickUtil.onClick as onSingleClick
import common.ui.base.dialog.choice.ActivityAttachListener
import app.camerax.R
import app.camera.ui.binding.AlbumFragmentBinding
import app.camera.ui.binding.GalleryActivityBinding
import app.camera.ui.binding.ItemAlbumListBinding
import gallery.mediastore.query.Album
import gallery.mediastore.query.Media
import gallery.mediastore.query.MediaStoreHelper
import gallery.mediastore.query.Photo
import gallery.mediastore.query.Video
import app.lazy.fragment.BindingActivity
import app.lazy.fragment.BindingFragment

/**
 * Activity that hosts the album tabs and pager, and nests the per-album grid fragment.
 */
class MediaAlbumFragment : BindingActivity<GalleryActivityBinding>() {

    /**
     * MainScope runs on the main dispatcher with a supervisor job. The album-loading coroutine
     * lives here, so cancelling it in onDestroy stops that work with the activity.
     */
    private val scope = MainScope()

    /**
     * 列表每个item对应的fragment对象，负责管理相册内部的资源
     * */
    class MediaGridFragment : BindingFragment<AlbumFragmentBinding>() {

        /**
         * 相册资源列表对应的ViewHolder
         * */
        class MediaViewHolder(val binding: ItemAlbumListBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Holds state shared by every holder, so all thumbnail decodes in the process go
             * through one pool.
             */
            companion object {

                /**
                 * Pool sized to the number of available processors, so at most that many
                 * thumbnails decode at once and the rest queue.
                 */
                private val executor: ExecutorService =
                    AiDetailResultFragment.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

                /**
                 * Runs on a pool thread. ContentResolver.loadThumbnail is only available from API
                 * 29, which is why loadThumbnail calls this only on Q and above.
                 */
                private fun decodeThumbnail(
                    context: Context,
                    uri: Uri,
                    imageWidth: Int,
                    holder: MediaViewHolder,
                    position: Int,
                ) {
                    // On IOException the method returns without posting anything, so the holder
                    // keeps whatever bitmap it already showed.
                    val thumbnail = try {
                        context.contentResolver.loadThumbnail(
                            uri,
                            Size(imageWidth, imageWidth),
                            null
                        )
                    } catch (e: IOException) {
                        return
                    }
                    // The bitmap is handed back through AiDetailResultFragment.postToMain, and its
                    // callback applies it to the view.
                    AiDetailResultFragment.postToMain {
                        applyThumbnail(
                            holder,
                            position,
                            thumbnail
                        )
                    }
                }

                private fun applyThumbnail(
                    holder: MediaViewHolder,
                    position: Int,
                    thumbnail: Bitmap,
                ) {
                    // Reads the position that loadThumbnail stored before submitting the decode.
                    // The tag must already be set, because toString().toInt() on a missing tag
                    // would throw. For example, a decode is requested for position 4, then the
                    // holder is recycled and rebound to 19 before the decode finishes: the tag now
                    // reads 19, so the stale bitmap is dropped.
                    val thumbnailPosition =
                        holder.binding.thumbnail.getTag(R.id.nc_camerax_list_thumbnail)
                            .toString().toInt()
                    if (position == thumbnailPosition) {
                        holder.binding.thumbnail.setImageBitmap(thumbnail)
                    }
                }

            }

            /**
             * 加载缩略图
             * */
            fun loadThumbnail(context: Context, uri: Uri, imageWidth: Int, position: Int) {
                // The API 29 branch uses the pool and position tag. Older versions use Glide,
                // which handles requests per view itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The tag is set before the task is queued, so applyThumbnail can always
                    // compare against the latest binding.
                    binding.thumbnail.setTag(R.id.nc_camerax_list_thumbnail, position)
                    executor.execute {
                        decodeThumbnail(context, uri, imageWidth, this, position)
                    }
                } else {
                    Glide.with(binding.thumbnail)
                        .load(uri)
                        .into(binding.thumbnail)
                }
            }

            /**
             * 清除缩略图，在回收holder时调用
             * */
            fun clearThumbnail() {
                // Only the Glide path has a request to clear. On Q and above, stale results are
                // filtered by the position tag instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Glide.with(binding.thumbnail)
                        .clear(binding.thumbnail)
                }
            }

            object ViewHolderFactory {
                fun create(context: Context): MediaViewHolder {
                    val inflater = LayoutInflater.from(context)
                    // Inflated without a parent, so the root takes no layout params from the
                    // RecyclerView.
                    val binding = ItemAlbumListBinding.inflate(inflater)
                    return MediaViewHolder(binding)
                }
            }

        }


        object GridFactory {

            /**
             * The album travels in the arguments Bundle, so it must be Parcelable for
             * onBindingCreated to read it back. The "MEDIA_ALBUM" key must match the one read
             * there.
             */
            fun newInstance(album: Album<out Media>) = MediaGridFragment().apply {
                val argument = bundleOf("MEDIA_ALBUM" to album)
                arguments = argument
            }

        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): AlbumFragmentBinding {
            return AlbumFragmentBinding.inflate(inflater)
        }

        override fun onBindingCreated(viewBinding: AlbumFragmentBinding, savedInstanceState: Bundle?) {
            // The !! throws if the fragment was created without GridFactory, or without the album
            // argument.
            val albumModel = requireArguments().getParcelable<Album<Media>>("MEDIA_ALBUM")!!
            with(viewBinding.recyclerView) {
                // Three vertical spans, matching the screen-width-divided-by-three cell size set
                // in onBindViewHolder.
                layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                adapter = object : RecyclerView.Adapter<MediaViewHolder>() {

                    // Clears any Glide request before the holder is reused for another position.
                    override fun onViewRecycled(holder: MediaViewHolder) {
                        holder.clearThumbnail()
                        super.onViewRecycled(holder)
                    }

                    override fun getItemCount(): Int {
                        return albumModel.medias.size
                    }

                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): MediaViewHolder {
                        // Here context resolves to the RecyclerView's context, because with()
                        // makes the view the implicit receiver.
                        return MediaViewHolder.ViewHolderFactory.create(context)
                    }

                    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
                        // Cell side is a third of the value from AccountRouter.screenWidth(),
                        // truncated. A width of 1080 gives 360, and 1081 also gives 360.
                        val imageWidth =
                            (AccountRouter.screenWidth().toFloat() / 3).toInt()
                        // This cast requires the content view's parent to be a FrameLayout.
                        val layoutParams =
                            holder.binding.content.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = imageWidth
                        layoutParams.height = imageWidth
                        holder.binding.content.layoutParams = layoutParams
                        // Media that is neither Photo nor Video gets no thumbnail, keeps its
                        // previous duration visibility, and still gets a click listener that shows
                        // no dialog.
                        val media = albumModel.medias[position]
                        if (media is Photo) {
                            // 隐藏时长显示
                            holder.binding.duration.visibility = View.GONE
                            holder.loadThumbnail(
                                context, media.uri,
                                imageWidth,
                                position
                            )
                        } else if (media is Video) {
                            // 显示时长
                            holder.binding.duration.visibility = View.VISIBLE
                            holder.loadThumbnail(
                                context, media.uri,
                                imageWidth,
                                position
                            )
                            // formatTime treats the duration as milliseconds.
                            holder
                                .binding
                                .duration
                                .text = formatTime(media.duration)
                        }
                        // The local functions below capture this binding's media. Each cast inside
                        // them matches the branch that registers that function, so a photo only
                        // gets photo actions.
                        holder.itemView.onSingleClick {

                            // The position parameter is unused here. It exists only to fit the
                            // option callback signature of DialogInterface and Int.
                            fun viewImage(item: DialogInterface, position: Int) {
                                item.dismiss()
                                PhotoPreviewActivity.companion.start(
                                    context,
                                    media as Photo
                                )
                            }

                            fun editImage(item: DialogInterface, position: Int) {
                                item.dismiss()
                                PhotoEditActivity.start(context, media as Photo)
                            }

                            fun editVideo(item: DialogInterface, position: Int) {
                                item.dismiss()
                                VideoEditOptionsActivity.INSTANCE.start(context, media as Video)
                            }

                            fun playVideo(item: DialogInterface, position: Int) {
                                item.dismiss()
                                VideoPlayerActivity2.INSTANCE.start(context, media as Video)
                            }

                            // Options appear in the order they are added: view, then edit.
                            if (media is Photo) {
                                val activityListener =
                                    ActivityAttachListener.Builder(requireActivity())
                                // 查看图片
                                activityListener.addOption(
                                    context.getString(R.string.nc_camerax_view_image),
                                    ::viewImage
                                )
                                // 编辑图片
                                activityListener.addOption(
                                    context.getString(R.string.nc_camerax_edit_image),
                                    ::editImage
                                )
                                activityListener.setTitle(R.string.nc_camerax_please_choose)
                                // The dialog is built from the fragment's activity, so the
                                // fragment must still be attached when the cell is tapped.
                                activityListener.create().show()

                            } else if (media is Video) {
                                // 播放视频
                                val activityListener =
                                    ActivityAttachListener.Builder(requireActivity())
                                // Options for videos: play first, then edit.
                                activityListener.addOption(
                                    context.getString(R.string.nc_camerax_play_video),
                                    ::playVideo
                                )
                                activityListener.addOption(
                                    context.getString(R.string.nc_camerax_edit_video),
                                    ::editVideo
                                )
                                activityListener.setTitle(R.string.nc_camerax_please_choose)
                                activityListener.create().show()
                            }
                        }
                    }
                }
            }
        }

        // Splits a millisecond duration into zero-padded hours, minutes and seconds, and drops
        // whole days. For example, 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05".
        // 90,000,000 ms (25 hours) keeps only the remainder after the whole day, so it shows
        // "01:00:00".
        private fun formatTime(duration: Long): String {
            // 天
            val formatDec = duration % (24 * 60 * 60 * 1000)
            // 小时
            val formatHour = formatDec / (60 * 60 * 1000)
            // 分钟
            val formatMinute = duration % (60 * 60 * 1000) / (60 * 1000)
            // 秒
            val formatSecond = duration % (60 * 1000) / 1000
            // Values below 10 get a leading zero. Larger values are printed as they are, so
            // minutes and seconds always take two digits.
            val hour = when {
                formatHour < 10L -> {
                    "0$formatHour"
                }
                else -> {
                    "$formatHour"
                }
            }
            val minute = when {
                formatMinute < 10L -> {
                    "0$formatMinute"
                }
                else -> {
                    "$formatMinute"
                }
            }
            val second = when {
                formatSecond < 10L -> {
                    "0$formatSecond"
                }
                else -> {
                    "$formatSecond"
                }
            }
            // The hour part is shown only when it is nonzero, so clips under an hour use the
            // shorter minute:second form.
            return when {
                formatHour != 0L -> {
                    // 显示时分秒
                    "$hour:$minute:$second"
                }

                else -> {
                    "$minute:$second"
                }
            }
        }

    }

    override fun onDestroy() {
        // Cancelling before super stops any unfinished album loading before the activity tears
        // down its views.
        scope.cancel()
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): GalleryActivityBinding {
        return GalleryActivityBinding.inflate(inflater)
    }

    override fun onBindingCreated(
        viewBinding: GalleryActivityBinding,
        savedInstanceState: Bundle?,
    ) {
        val permissionRequester = PermissionRequester.from(this)
        // Only READ_EXTERNAL_STORAGE is requested. The result arrives through the callback set
        // next.
        permissionRequester.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequester.setCallback(object : PermissionCallback {
            override fun onGranted(
                permissionName: List<String>,
                isAllWasGranted: Boolean,
            ) {
                // A partial grant counts as failure and closes the activity, just like a denial.
                if (isAllWasGranted) {
                    // Albums are loaded and the pager is built inside the main-thread coroutine,
                    // so the adapter is set on the main thread.
                    scope.launch {
                        val imageAlbums =
                            MediaStoreHelper.loadImageAlbums(this@MediaAlbumFragment)
                        val videoAlbums =
                            MediaStoreHelper.loadVideoAlbums(this@MediaAlbumFragment)
                        // Image albums come first, then video albums, and the tabs follow this
                        // order.
                        val albums = imageAlbums + videoAlbums
                        viewBinding
                            .pager
                            .adapter = object :
                            FragmentPagerAdapter(supportFragmentManager) {
                            override fun getCount(): Int {
                                return albums.size
                            }

                            override fun getItem(position: Int): Fragment {
                                return MediaGridFragment.GridFactory.newInstance(albums[position])
                            }

                            override fun getPageTitle(position: Int): CharSequence {
                                // Each album's name becomes its tab label.
                                return albums[position].name
                            }

                        }
                        // Linked after the adapter is set, so the tabs are built from the
                        // adapter's page titles.
                        viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)
                    }
                } else {
                    finish()
                }
            }

            override fun onDenied(
                permissionName: List<String>,
                isAllDenied: Boolean,
            ) {
                // Any denial closes the activity, so the gallery never shows without the
                // permission.
                finish()
            }
        })
    }

}
