/*
 * Shows a camera preview, takes one photo and hands it to PhotoEditActivity along with the edit
 * type that start put in the intent. onBindingCreated reads that extra, wires the take button,
 * sets the preview grid, and either starts the camera or asks for the required permissions. If it
 * asks, onRequestPermissionsResult starts the camera once everything is granted, or closes the
 * activity. The captured uri is saved inside a coroutine on the activity's MainScope, and
 * onDestroy cancels that scope.
 */
package camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.core.capture.R
import app.camera.binding.TakePhotoBinding
import app.common.setup.ToastUtils
import app.lazy.fragment.BindingActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.camera.capture.CameraController
import app.camera.capture.model.CaptureMode
import app.camera.capture.model.FlashMode
import app.camera.capture.model.GridType as Grid
import app.camera.capture.model.LensFacing
import gallery.mediastore.query.MediaStoreHelper

internal class TakePhotoActivity : BindingActivity<TakePhotoBinding>() {

    private var editType = 0
    private val lensFacing = LensFacing.BACK
    private val flashMode = FlashMode.OFF
    private val captureMode = CaptureMode.PICTURE
    private var binding: TakePhotoBinding? = null

    private val scope = MainScope()
    /**
     * The lambda reads binding each time it is called, so it returns null until onBindingCreated
     * has stored the binding.
     */
    private val cameraController = CameraController(this, this) { binding?.previewLayout }

    override fun onDestroy() {
        // Cancelling here stops a save coroutine from onTakeClick that is still suspended when the
        // activity is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored. If any required permission is denied, a
        // toast is shown and the activity closes.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (hasPermissions()) {
                startCamera()
            } else {
                Toast.makeText(
                    this, resources.getString(R.string.nc_camera_select_no_permission),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    private fun startCamera() {
        cameraController.startCamera(captureMode, lensFacing, flashMode) {
        }
    }

    /**
     * 权限检查
     */
    private fun hasPermissions(): Boolean =
        requiredPermissions.all { ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED }

    override fun inflateBinding(inflater: LayoutInflater): TakePhotoBinding {
        return TakePhotoBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: TakePhotoBinding, savedInstanceState: Bundle?) {
        this.binding = binding

        // This is 0 when the extra is missing. The value is passed unchanged to PhotoEditActivity.
        editType = intent.getIntExtra("edit_type", 0)

        binding.takeButton.setOnClickListener { onTakeClick(this, it) }

        binding.previewLayout.setGrid(Grid.DRAW_PHI)

        if (hasPermissions()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_CODE_PERMISSION)
        }
    }

    companion object {
        private const val REQUEST_CODE_PERMISSION = 10
        /**
         * The list is built once. On API 28 it is CAMERA plus WRITE_EXTERNAL_STORAGE, and on API
         * 29 or later it is CAMERA only.
         */
        private val requiredPermissions: Array<out String> =
            mutableListOf(Manifest.permission.CAMERA).apply {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }.toTypedArray()

        fun start(context: Context, editType: Int) {
            context.startActivity(
                Intent(context, TakePhotoActivity::class.java)
                    .apply {
                        putExtra("edit_type", editType)
                    }
            )
        }

        private fun onTakeClick(activity: TakePhotoActivity, view: View) {
            activity.cameraController.takePhoto({}) { uri ->
                activity.scope.launch {
                    // The save runs on the main-scope coroutine after the capture callback
                    // delivers the uri. A null result counts as a failure.
                    val photo = MediaStoreHelper.savePhoto(activity, uri)
                    if (photo != null) {
                        PhotoEditActivity.start(activity, photo, activity.editType)
                    } else {
                        ToastUtils.showShort(R.string.nc_camera_works_failure)
                    }
                    // This runs after both outcomes, so the camera screen always closes once a
                    // capture has been handled.
                    activity.finish()
                }
            }
        }
    }
}
