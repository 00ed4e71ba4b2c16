/*
 * Builds a shareable picture card and hands it back to the caller as a JPEG file. The card's
 * foreground image is loaded with Glide, and a full-size copy of the same image is blurred to
 * become the card background. The current time, date and weekday are shown as text on the card.
 * After a short delay, the whole root view is captured into a bitmap, compressed to outFile, and
 * the file path is returned through setResult before the activity finishes. Callers start it
 * through the companion's startActivityForResult, which sets the three intent keys that onCreate
 * reads.
 */
package solveDex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.base.BaseFragmentActivity
import app.util.FileUtils
import app.toast.util.DateHelper
import app.toast.util.ToastMessenger
import app.main.helper.ImageBlur.blur
import app.helper.ViewCapture.capture
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharePictureActivity : BaseFragmentActivity() {

    private var url: String? = null

    /**
     * A value of 0 means no cover overlay; onCreate only sets the image when the value is above 0.
     */
    @DrawableRes
    private var cover: Int = 0

    private val scope = MainScope()

    private lateinit var bgImageView: ImageView
    private lateinit var pictureImageView: ImageView
    private lateinit var pictureCoverImageView: ImageView
    private lateinit var imageRootView: View
    private lateinit var outFile: File

    override fun isTransparentStatusBar(): Boolean = false

    override fun isHomeAsUpEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = intent.getStringExtra(INTENT_KEY_URL)
        cover = intent.getIntExtra(INTENT_KEY_COVER, 0)

        // If no output path is passed, the file falls back to sharePictureTemp.jpg inside
        // FileUtils.cacheDir.
        outFile = File(
            intent.getStringExtra(INTENT_KEY_OUT_FILE_PATH) ?:
            FileUtils.cacheDir(this) + "/sharePictureTemp.jpg"
        )

        bgImageView = findViewById(R.id.share_bg)
        pictureImageView = findViewById(R.id.share_picture)
        pictureCoverImageView = findViewById(R.id.share_picture_cover)
        if (cover > 0) {
            pictureCoverImageView.setImageResource(cover)
        }
        imageRootView = findViewById(R.id.share_picture_root)

        // Current time and date shown on the picture card
        val phoneTime = findViewById<TextView>(R.id.PhoneLockscreenTime)
        val calendarDate = findViewById<TextView>(R.id.PhoneCalendarDate)

        val timeText = DateHelper.INSTANCE.format("HH:mm")
        val dateText = DateHelper.INSTANCE.format("MM/dd")
        val dayText = DateHelper.INSTANCE.weekDay

        phoneTime.text = timeText
        calendarDate.text = "$dayText $dateText"

        // With no url, shareBitmap(null) skips compress, so result stays false and the returned
        // intent carries no path extra.
        if (url == null) {
            shareBitmap(null)
        } else {
            loadPicture(url!!)
        }
    }

    private fun loadPicture(pictureUrl: String) {
        // This loads the visible picture asynchronously, while the coroutine below loads a
        // separate bitmap of the same url for the blurred background.
        Glide.with(pictureImageView)
                .load(pictureUrl)
                .into(pictureImageView)

        scope.launch {
            val bgBitmap = withContext(Dispatchers.IO) {
                try {
                    // The blocking get() runs on the IO dispatcher at original size; any exception
                    // from loading or blurring turns bgBitmap into null.
                    val bgBitmapOrigin = Glide.with(pictureImageView.context)
                            .asBitmap()
                            .load(pictureUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()

                    blur(bgImageView.context, bgBitmapOrigin, 25, false)
                } catch (ignore: Exception) {
                    null
                }
            }

            // On failure the activity finishes without calling setResult, so the caller receives
            // the default canceled result.
            if (bgBitmap == null) {
                ToastMessenger.show(pictureImageView.context, R.string.text_load_picture_error)
                finish()
                return@launch
            }

            bgImageView.setImageBitmap(bgBitmap)
            // This waits 300 ms after setting the background and before capturing, so the capture
            // comes after the new bitmap has been applied.
            delay(300L)

            var result = false
            // If capture returns null, the compress call is skipped and result stays false.
            val bitmap = capture(imageRootView)
            withContext(Dispatchers.IO) {
                val out = FileOutputStream(outFile)
                result = bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out) ?: false
                out.flush()
                out.close()
            }

            // RESULT_OK is sent even when writing failed; only the presence of the path extra
            // shows that the JPEG was written.
            setResult(Activity.RESULT_OK, Intent().apply {
                if (result) {
                    putExtra(INTENT_KEY_OUT_FILE_PATH, outFile.path)
                }
            })

            finish()
        }
    }

    private fun shareBitmap(bitmap: Bitmap?) {
        scope.launch {
            var result = false
            withContext(Dispatchers.IO) {
                val out = FileOutputStream(outFile)
                result = bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out) ?: false
                out.flush()
                out.close()
            }

            setResult(Activity.RESULT_OK, Intent().apply {
                if (result) {
                    putExtra(INTENT_KEY_OUT_FILE_PATH, outFile.path)
                }
            })

            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.act_share_picture

    companion object {
        private const val INTENT_KEY_URL = "intentKeyUrl"
        private const val INTENT_KEY_COVER = "intentKeyCover"
        private const val INTENT_KEY_OUT_FILE_PATH = "intentKeyOutFilePath"

        /**
         * Passing null for outFilePath makes the activity write to its default cache file.
         */
        fun startActivityForResult(
            activity: Activity,
            requestCode:Int,
            url:String?,
            @DrawableRes coverResId:Int,
            outFilePath:String? = null
        ) {
            activity.startActivityForResult(
                Intent(activity, SharePictureActivity::class.java).apply {
                    putExtra(INTENT_KEY_URL, url)
                    putExtra(INTENT_KEY_COVER, coverResId)
                    putExtra(INTENT_KEY_OUT_FILE_PATH, outFilePath)
                },
                requestCode
            )
        }
    }
}
