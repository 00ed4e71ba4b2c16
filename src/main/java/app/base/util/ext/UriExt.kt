package app.base.util.ext

import android.net.Uri
import android.provider.MediaStore
import app.cache8.AppContext
import java.io.File

/** The file a Uri stands for: a file: Uri's path, or a content: Uri's file as its provider names it (_data); else null. */
fun Uri.toFile(): File? {
    if (scheme == null || scheme == "file") return path?.let { File(it) }
    if (scheme != "content") return null
    return runCatching {
        AppContext.getAppContext().contentResolver.query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.let { path -> File(path) } else null
        }
    }.getOrNull()
}
