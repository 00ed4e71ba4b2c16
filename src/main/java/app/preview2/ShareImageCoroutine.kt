/*
 * Writes a share dialog's image to a timestamped JPEG in the public DCIM folder and toasts the
 * path. Any exception is captured in the returned Result instead of being thrown.
 */
package app.preview2

import android.content.Context
import android.os.Environment
import app.util.FileUtils
import app.toast.util.ToastMessenger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

// Saves the dialog's image into DCIM; the saved flag and the target path are written back to the caller.
suspend fun shareImage(saved: Ref.BooleanRef,
                       shareImagePath: Ref.ObjectRef<String>,
                       context: Context,
                       dialog: PictureShareDialog
                       ): Result<Unit> {
    // Reset first so that a throw before the save leaves the flag false.
    saved.element = false

    return runCatching {
        // The name has one-second precision, so two shares within the same second target the same
        // path.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        shareImagePath.element = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).absolutePath + File.separator + "img_share_" + timeStamp + ".jpg"
        val imageItem = dialog.imageOf(dialog)
        saved.element = FileUtils.saveFile(context, imageItem, shareImagePath.element)
        // The toast shows even when saveFile returned false.
        ToastMessenger.show(context, shareImagePath.element)
    }
}
