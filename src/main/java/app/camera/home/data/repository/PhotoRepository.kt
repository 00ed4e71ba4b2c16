package app.camera.home.data.repository

import android.content.ContentUris
import android.provider.MediaStore
import app.cache8.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages through the device's images, newest first. Pages start at 1.
 */
class PhotoRepository private constructor() {

    suspend fun queryPhotos(page: Int, pageSize: Int): PhotoResult = withContext(Dispatchers.IO) {
        try {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val photos = ArrayList<ActivityAttachListener>()
            AppContext.getAppContext().contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                if (cursor.moveToPosition((page - 1) * pageSize)) {
                    do {
                        photos.add(ActivityAttachListener(ContentUris.withAppendedId(uri, cursor.getLong(0)).toString()))
                    } while (photos.size < pageSize && cursor.moveToNext())
                }
            }
            PhotoResult.Success(photos)
        } catch (e: Exception) {
            PhotoResult.Error(e)
        }
    }

    companion object {
        private val repository by lazy { PhotoRepository() }

        @JvmStatic
        fun getInstance(): PhotoRepository = repository
    }
}
