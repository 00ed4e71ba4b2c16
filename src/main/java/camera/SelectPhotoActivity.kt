/*
 * Shows the device's photos in a three-column grid so the user can pick one to edit, or can switch
 * to taking a new photo instead. The storage callback flattens every album from MediaStoreHelper
 * into one list and hands it to an inline adapter whose Holder loads the thumbnails. On Android Q
 * and later, thumbnails are decoded on a shared executor and applied only if the view still shows
 * the same position; older versions load them with Glide. Picking a photo, or granting the camera
 * permission, opens the next screen with editType and closes this one.
 */
package camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import lib.permission.request.PermissionCallback
import lib.permission.request.PermissionRequester
import app.ui.view.util.ActivityUtils
import lib.tools.android.util.AiDetailResultFragment
import lib.tools.android.util.AccountRouter
import app.core.util.common.PermissionTip
import app.base.util.ext.toFile
import app.module.camerax.R
import app.camera.home.permission.Photo as PermissionUtils
import app.camera.binding.CameraPhotoBinding
import app.camera.binding.AlbumItemBinding
import app.lazy.fragment.BindingActivity
import gallery.mediastore.query.MediaStoreHelper
import gallery.mediastore.query.Photo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.IOException

class SelectPhotoActivity : BindingActivity<CameraPhotoBinding>() {
  /**
   * Read from the "edit_type" extra and passed on unchanged to PhotoEditActivity or
   * TakePhotoActivity.
   */
  private var editType: Int = 0
  /**
   * Runs the album-loading coroutine; onDestroy cancels it so loading stops once the activity is
   * gone.
   */
  private val eventRecord = MainScope()

  override fun inflateBinding(inflater: LayoutInflater): CameraPhotoBinding {
    return CameraPhotoBinding.inflate(inflater)
  }

  override fun onBindingCreated(binding: CameraPhotoBinding, savedInstanceState: Bundle?) {
    ActivityUtils.initWindow(this)
    ActivityUtils.initToolbar(this)

    editType = intent.getIntExtra("edit_type", 0)

    val requester = PermissionRequester.from(this)
    requester.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    requester.setCallback(object : PermissionCallback {
        override fun onGranted(permissions: List<String>, alreadyExists: Boolean) {
          // The grid is built only when alreadyExists is true; when it is false the activity
          // simply finishes.
          if (alreadyExists) {
            eventRecord.launch {
              val albums = MediaStoreHelper.loadImageAlbums(this@SelectPhotoActivity)
              val mediaList = ArrayList<Photo>()
              // Media are appended album by album, so grid positions follow the album order
              // returned by the query.
              for (album in albums) {
                mediaList.addAll(album.medias)
              }
              val recyclerView = binding.rlv
              recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
              recyclerView.adapter = object : RecyclerView.Adapter<Holder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                  return Holder.create(recyclerView.context)
                }

                override fun onViewRecycled(holder: Holder) {
                  holder.recycle()
                  super.onViewRecycled(holder)
                }

                override fun getItemCount(): Int {
                  return mediaList.size
                }

                override fun onBindViewHolder(holder: Holder, position: Int) {
                  // Each cell is a square of one third of the screen width, e.g. 1080 px gives 360
                  // px, and the same size is used for the thumbnail request.
                  val mediaSize = (AccountRouter.screenWidth() / 3f).toInt()
                  val viewParam = holder.binding.content.layoutParams as FrameLayout.LayoutParams
                  viewParam.width = mediaSize
                  viewParam.height = mediaSize
                  holder.binding.content.layoutParams = viewParam

                  val media = mediaList[position]
                  holder.bind(recyclerView.context, media.uri, mediaSize, position)
                  holder.itemView.setOnClickListener { view ->
                    val file = media.uri.toFile()
                    // The file is checked at tap time because the photo may have been deleted
                    // after the list was loaded; a missing file shows a tip instead of opening the
                    // editor.
                    if (file != null && file.exists()) {
                      PhotoEditActivity.start(recyclerView.context, media, editType)
                      // Finishing after the hand-off means going back from the editor skips this
                      // picker.
                      finish()
                    } else {
                      PermissionTip.show("图片已不存在")
                    }
                  }
                }
              }
            }
          } else {
            finish()
          }
        }

        override fun onDenied(permissions: List<String>, alreadyDenied: Boolean) {
          finish()
        }
      })

    binding.ivBack.setOnClickListener { view ->
      finish()
    }
    // Only the success lambda acts; an empty lambda handles refusal, so the screen stays open.
    binding.takePhoto.setOnClickListener { view ->
      PermissionUtils.INSTANCE.request(this, arrayOf(Manifest.permission.CAMERA),
        { _, _ ->
          TakePhotoActivity.start(this, editType)
          finish()
        },
        {})
    }
  }

  override fun onDestroy() {
    eventRecord.cancel()
    super.onDestroy()
  }

  internal class Holder(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
      /**
       * Lives in the companion object, so every Holder shares one executor sized to the processor
       * count.
       */
      private val executor = AiDetailResultFragment.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

      internal fun create(context: Context): Holder {
        val binding = AlbumItemBinding.inflate(LayoutInflater.from(context))
        return Holder(binding)
      }
    }

    private fun loadThumbnail(context: Context, uri: Uri, mediaSize: Int, position: Int) {
      // On IOException the method returns and leaves the view untouched; other exceptions are not
      // caught.
      val thumbail = try {
        context.contentResolver.loadThumbnail(uri, Size(mediaSize, mediaSize), null)
      } catch (e: IOException) {
        return
      }
      AiDetailResultFragment.postToMain {
        // Only apply if the view has not been rebound to another position meanwhile
        if (position == binding.media
            .getTag(R.id.nc_camerax_list_thumbnail).toString().toInt()) {
          binding.media.setImageBitmap(thumbail)
        }
      }
    }

    internal fun recycle() {
      // Glide is cleared only below Q because only that branch of bind loads with Glide.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        Glide.with(binding.media).clear(binding.media)
      }
    }

    internal fun bind(context: Context, uri: Uri, mediaSize: Int, position: Int) {
      // ContentResolver.loadThumbnail exists only from API 29 (Q), hence the split between an
      // executor task and Glide.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.media.setTag(R.id.nc_camerax_list_thumbnail, position)
        executor.execute { loadThumbnail(context, uri, mediaSize, position) }
      } else {
        Glide.with(binding.media).load(uri).into(binding.media)
      }
    }
  }

  companion object {
    /**
     * Starts the picker with editType stored under the same "edit_type" key that onBindingCreated
     * reads.
     */
    fun start(context: Context, editType: Int) {
      val starter = Intent(context, SelectPhotoActivity::class.java)
      starter.putExtra("edit_type", editType)
      context.startActivity(starter)
    }
  }
}
