package app.base.util.ext

import android.net.Uri
import app.cache8.AppContext
import app.util.file.PhotoHelper
import java.io.File

/** The file a Uri stands for: a path without a scheme, else the picker's path of a file: or content: Uri; else null. */
fun Uri.toFile(): File? = (if (scheme == null) path else PhotoHelper.getPath(AppContext.getAppContext(), this))?.let { File(it) }
