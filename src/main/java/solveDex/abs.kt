/*
 * Shows a preview screen that is started for a result and returns a JPEG written to a file. The
 * companion starter packs the share info, flags and optional output path into an intent, and
 * onCreate reads them back, shows the preview fragment and fixes the output file. loadUrl captures
 * a given view and saveAndFinish takes a ready bitmap. Each writes the image at quality 100 on the
 * IO dispatcher, then sends RESULT_OK and finishes. Both rely on onCreate having set outFile
 * first.
 */
package solveDex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.model.entity.ShareInfoEntity
import app.preview2.PreviewFragment
import app.helper.ViewCapture
import app.ui.base.BaseFragmentActivity
import app.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class abs : BaseFragmentActivity() {

    /**
     * Main-dispatcher scope, so capture, setResult and finish run on the UI thread once the IO
     * block returns.
     */
    private val scope: CoroutineScope = MainScope()
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.common_share_activity_preview4_layout
    }


    override fun isCustomTitleEnabled(): Boolean = false

    /**
     * Assigned only in onCreate, so calling either writer before onCreate throws, because the
     * property is lateinit.
     */
    private lateinit var outFile: File
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null for a missing or mismatched extra, and the fragment then
        // receives null.
        val entity = intent.getSerializableExtra(INTENT_KEY_SHARE_INFO) as? ShareInfoEntity
        val isMultiple = intent.getBooleanExtra(INTENT_KEY_IS_MULTIPLE, false)
        val path = intent.getStringExtra(INTENT_KEY_OUT_FILE_PATH)
        val isOnlySavePic = intent.getBooleanExtra(IS_ONLY_SAVE_PIC, false)

        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            PreviewFragment.newInstance(isMultiple, isOnlySavePic, entity)
        ).commitAllowingStateLoss()
        // Without a caller path, every run writes the same fixed file name in the cache directory,
        // overwriting the previous image.
        outFile = File(
            path ?: FileUtils.cacheDirectory(this) + "/sharePictureTemp.jpg"
        )
    }

    fun loadUrl(view: View) {
        scope.launch {
            delay(300)
            // The capture runs after the 300 ms suspension, on the main thread, because the scope
            // is MainScope.
            val bitmap = ViewCapture.capture(view)
            var isSuccess = false
            withContext(Dispatchers.IO) {
                val fos = FileOutputStream(outFile)
                // A null bitmap gives false without calling compress.
                isSuccess = bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos) ?: false
                fos.flush()
                fos.close()
            }
            val intent = Intent()
            if (isSuccess) {
                intent.putExtra(INTENT_KEY_OUT_FILE_PATH, outFile.path)
            }
            // RESULT_OK is sent even when writing failed, so callers can tell success only by
            // whether the path extra is present.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    fun saveAndFinish(bitmap: Bitmap?) {
        scope.launch {
            var isSuccess = false
            withContext(Dispatchers.IO) {
                val fos = FileOutputStream(outFile)
                isSuccess = bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos) ?: false
                fos.flush()
                fos.close()
            }
            val intent = Intent()
            if (isSuccess) {
                intent.putExtra(INTENT_KEY_OUT_FILE_PATH, outFile.path)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    companion object {
        private const val INTENT_KEY_SHARE_INFO = "intentKeyShareInfo"
        private const val INTENT_KEY_IS_MULTIPLE = "intentKeyIsMultiple"
        private const val INTENT_KEY_OUT_FILE_PATH = "intentKeyOutFilePath"
        private const val IS_ONLY_SAVE_PIC = "isOnlySavePic"
        /**
         * outFilePath defaults to null, so onCreate falls back to the cache file.
         */
        fun startActivityForResult(
            activity: Activity, requestCode: Int,
            info: ShareInfoEntity?, isMultiple: Boolean,
            isOnlySavePic:Boolean,
            outFilePath: String? = null
        ) {

            val intent = Intent(activity, abs::class.java)
            intent.putExtra(INTENT_KEY_IS_MULTIPLE, isMultiple)
            intent.putExtra(INTENT_KEY_SHARE_INFO, info)
            intent.putExtra(INTENT_KEY_OUT_FILE_PATH, outFilePath)
            intent.putExtra(IS_ONLY_SAVE_PIC, isOnlySavePic)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
