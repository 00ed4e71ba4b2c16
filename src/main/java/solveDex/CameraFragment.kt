/*
 * Runs a camera screen. It inflates its view binding and wires the capture buttons, a zoom slider,
 * four enum-backed spinners and a grid-colour dialog, then starts the camera once the runtime
 * permissions are held. Lens, flash and capture mode live in lateinit fields; each spinner updates
 * its field and then calls bindCamera, which passes all three to CameraController and sets up the
 * zoom slider from the state the controller reports. Grid type and grid colour only change the
 * preview overlay and never restart the camera. If the permissions are missing, they are requested
 * with a fixed request code, and the result callback either binds the camera or closes the screen.
 */
package solveDex

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.qmuiteam.qmui.widget.QMUISlider
import com.skydoves.colorpickerview.ColorPickerView

import lib.colorpicker.dialog.ColorEnvelope

import lib.colorpicker.dialog.ColorPickerDialog
import lib.colorpicker.dialog.listeners.ColorSelectedListener
import app.ui.image2.ClickUtil.onClick as throttleClick

import app.lazy.fragment.BindingActivity

import app.camera.capture.model.FlashMode
import app.camera.capture.model.GridType
import app.camera.capture.model.LensFacing
import app.camera.capture.model.CaptureMode
import app.camera.capture.CameraController
import app.camera.ui.binding.CameraActivityBinding
import app.camerax.R

class CameraFragment : BindingActivity<CameraActivityBinding>() {
    /**
     * The controller receives a lambda rather than the preview itself, so requireBinding runs only
     * when the controller invokes that lambda, not while this property is initialised before any
     * binding exists.
     */
    private val cameraController = CameraController(this, this) { requireBinding().preview }

    /**
     * bindCamera reads facing, flash and mode, so all three must be assigned before it runs;
     * onBindingCreated assigns each from its spinner's current position before the permission
     * check can call bindCamera, and grid is assigned the same way.
     */
    private lateinit var facing: LensFacing
    private lateinit var flash: FlashMode
    private lateinit var mode: CaptureMode
    private lateinit var grid: GridType

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results carrying REQ_CODE_PERMISSIONS are handled; if any required permission is
        // still missing, the user sees a toast and the screen finishes instead of binding the
        // camera.
        if (requestCode == REQ_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                bindCamera()
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    override fun onBindingCreated(binding: CameraActivityBinding, savedInstanceState: Bundle?) {
        binding.takePhotoButton.setOnClickListener { onPhotoClick(it) }
        binding.recordButton.setOnClickListener { onRecordClick(it) }
        binding.galleryButton.throttleClick { startActivity(Intent(this, MediaAlbumFragment::class.java)) }
        // This initial grid is replaced at the end of the grid spinner setup by whichever item
        // that spinner has selected.
        binding.preview.setGrid(GridType.DRAW_PHI)

        binding.slider.setCallback(object : QMUISlider.Callback {
            // With tickCount 10 and progress 4 the controller receives 0.4, and progress equal to
            // tickCount gives 1.0.
            override fun onProgressChange(
                slider: QMUISlider?,
                progress: Int,
                tickCount: Int,
                fromUser: Boolean
            ) {
                // Slider position is mapped to a zoom ratio between 0 and 1
                cameraController.setZoomRatio(progress.toFloat() / tickCount.toFloat())
            }

            override fun onTouchUp(slider: QMUISlider?, progress: Int, tickCount: Int) {

            }

            override fun onStartMoving(slider: QMUISlider?, progress: Int, tickCount: Int) {

            }

            override fun onTouchDown(
                slider: QMUISlider?,
                progress: Int,
                tickCount: Int,
                flag: Boolean
            ) {

            }

            override fun onStopMoving(slider: QMUISlider?, progress: Int, tickCount: Int) {

            }
        })

        binding.lensSpinner.apply {
            // Spinner positions follow LensFacing.values() order, which is why the listener can
            // index that array with position; the flash, mode and grid spinners below use the same
            // pattern with their own enums.
            adapter =
                object : ArrayAdapter<LensFacing>(
                    this@CameraFragment,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    LensFacing.values().toList()
                ) {
                    // Only the drop-down rows are forced to black text; the collapsed spinner
                    // keeps the adapter's default getView styling.
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val dropdownView = super.getDropDownView(position, convertView, parent)
                        dropdownView.findViewById<TextView>(android.R.id.text1)
                            .setTextColor(Color.BLACK)
                        return dropdownView
                    }
                }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Every new lens selection rebinds the camera so the controller switches to
                    // the chosen facing with the current mode and flash.
                    facing = LensFacing.values()[position]
                    bindCamera()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            // The current selection is read at once, so facing is set even before the listener
            // fires for the first time.
            facing = LensFacing.values()[selectedItemPosition]
        }

        binding.flashSpinner.apply {
            adapter =
                object : ArrayAdapter<FlashMode>(
                    this@CameraFragment,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    FlashMode.values().toList()
                ) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val dropdownView = super.getDropDownView(position, convertView, parent)
                        dropdownView.findViewById<TextView>(android.R.id.text1)
                            .setTextColor(Color.BLACK)
                        return dropdownView
                    }
                }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A flash change also needs a full rebind, because flash is passed to
                    // startCamera along with mode and facing.
                    flash = FlashMode.values()[position]
                    bindCamera()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            flash = FlashMode.values()[selectedItemPosition]
        }

        binding.modeSpinner.apply {
            adapter =
                object : ArrayAdapter<CaptureMode>(
                    this@CameraFragment,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    CaptureMode.values().toList()
                ) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val dropdownView = super.getDropDownView(position, convertView, parent)
                        dropdownView.findViewById<TextView>(android.R.id.text1)
                            .setTextColor(Color.BLACK)
                        return dropdownView
                    }
                }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The capture mode is likewise only applied through startCamera, so it rebinds
                    // as well.
                    mode = CaptureMode.values()[position]
                    bindCamera()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            mode = CaptureMode.values()[selectedItemPosition]
        }

        binding.gridSpinner.apply {
            adapter =
                object : ArrayAdapter<GridType>(
                    this@CameraFragment,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    GridType.values().toList()
                ) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val dropdownView = super.getDropDownView(position, convertView, parent)
                        dropdownView.findViewById<TextView>(android.R.id.text1)
                            .setTextColor(Color.BLACK)
                        return dropdownView
                    }
                }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Grid changes only redraw the preview overlay; the camera is not rebound.
                    grid = GridType.values()[position]
                    binding.preview.setGrid(grid)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            grid = GridType.values()[selectedItemPosition]
            binding.preview.setGrid(grid)
        }

        binding.gridColorPicker.throttleClick {
            // The dialog starts from the preview's current grid colour, and only the positive
            // button passes the chosen envelope to setGridColor, while the negative button just
            // dismisses the dialog.
            ColorPickerDialog(this)
                .apply {
                    setTitle(this@CameraFragment.getString(R.string.nc_camerax_color_picker_dialog_title))
                    setTag("noncommercial.camerax.camera.ui.CameraActivity.ColorPickerDialog")
                    setPositiveButton(
                        this@CameraFragment.getString(R.string.nc_camerax_select),
                        ColorSelectedListener { color, fromUser ->
                            setGridColor(binding, color, fromUser)
                        })
                    setNegativeButton(this@CameraFragment.getString(R.string.nc_camerax_cancel)) { colorPicker, which ->
                        colorPicker.dismiss()
                    }
                    setView(ColorPickerView(this@CameraFragment))
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    this.setPadding(12)
                    colorPickerView.setInitialColor(binding.preview.gridColor)
                }
                .show()
        }

        // Camera binding waits for the permissions: if any is missing, the request is issued here
        // and binding happens later in onRequestPermissionsResult.
        if (allPermissionsGranted()) {
            bindCamera()
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQ_CODE_PERMISSIONS)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): CameraActivityBinding {
        return CameraActivityBinding.inflate(inflater)
    }

    /**
     * Returns true only when every entry of REQUIRED_PERMISSIONS is granted; the array always
     * holds at least the camera and audio permissions, so it is never empty.
     */
    fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun bindCamera() {
        // The callback receives the controller's camera state: when zoom is supported, the slider
        // is shown and set to zoom times tickCount, truncated toward zero, so zoom 0.35 with
        // tickCount 10 gives progress 3; otherwise the slider is removed from the layout.
        cameraController.startCamera(mode, facing, flash) {
            if (it.supportsZoom()) {
                requireBinding().slider.visibility = View.VISIBLE
                requireBinding().slider.currentProgress = (it.zoom * requireBinding().slider.tickCount).toInt()
            } else {
                requireBinding().slider.visibility = View.GONE
            }
        }
    }

    private fun onPhotoClick(it: View) {
        cameraController.takePhoto(
            {},
            {}
        )
    }

    private fun onRecordClick(view: View) {
        // The first callback disables the record button, and the second and third re-enable it
        // with the stop and start labels respectively, so the button stays unusable between the
        // first callback and either of the others.
        cameraController.toggleRecording(
            {
                requireBinding().recordButton.isEnabled = false
            },
            {
                requireBinding().recordButton.text = getString(R.string.nc_camerax_stop_capture)
                requireBinding().recordButton.isEnabled = true
            },
            {
                requireBinding().recordButton.text = getString(R.string.nc_camerax_start_capture)
                requireBinding().recordButton.isEnabled = true
            },
        )
    }

    /**
     * Only the envelope's colour value reaches the preview; fromUser is not used.
     */
    private fun setGridColor(binding: CameraActivityBinding, color: ColorEnvelope, fromUser: Boolean) {
        binding.preview.setGridColor(color.color)
    }

    /**
     * Both values are fixed once, when the companion is initialised: the permission list is built
     * and then turned into the array form that requestPermissions and allPermissionsGranted use.
     */
    companion object {
        /**
         * Compared in onRequestPermissionsResult to tell this screen's permission request apart
         * from any other.
         */
        private const val REQ_CODE_PERMISSIONS = 10

        // Storage permission is only requested up to Android 9
        private val REQUIRED_PERMISSIONS =
            mutableListOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO
            ).apply {
                // On API 28 and below the array holds three permissions; on newer versions it
                // holds only the camera and audio permissions.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
    }
}
