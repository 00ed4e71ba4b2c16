package app.camera.capture;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Range;

import androidx.annotation.FloatRange;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.text.SimpleDateFormat;
import java.util.Locale;

import solveDex.CameraPreviewLayout;

import runtime.Lazy;
import runtime.LazyFactory;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.camera.capture.model.CaptureMode;
import app.camera.capture.model.FlashMode;
import app.camera.capture.model.LensFacing;
import common.io.media.folders.MediaFolders;

/**
 * A helper class that encapsulates all CameraX logic.
 *
 * The constructor takes a `previewViewProvider` lambda. The `CameraPreviewLayout`
 * is fetched through it lazily, on first access.
 *
 * @param context The application or activity context.
 * @param owner The `LifecycleOwner` whose lifecycle this controller will follow.
 * @param previewViewProvider A lambda that returns the `CameraPreviewLayout` instance.
 */
public final class CameraController {

  // --- Lifecycle & Context ---
  public final Context context;
  public final LifecycleOwner owner;
  // Lazy delegate for the preview view. The `previewViewProvider`
  // lambda is not called until the preview view is first needed.
  public final Lazy<CameraPreviewLayout> previewView;

  // --- CameraX Use Cases ---
  public ImageCapture imageCapture;
  public VideoCapture<Recorder> videoCapture;

  // --- State Management ---
  public Recording activeRecording;
  public Camera camera;

  /**
   * Stores the provider without calling it. The preview view is first resolved in startCamera,
   * when the state is reset.
   */
  public CameraController(
      Context context,
      LifecycleOwner owner,
      Function0<CameraPreviewLayout> previewViewProvider
  ) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(previewViewProvider, "previewViewProvider");

    this.context = context;
    this.owner = owner;
    // The preview view is resolved through the provider only when it is first used.
    this.previewView = LazyFactory.lazy(new PreviewViewSupplier(previewViewProvider));
  }

  // --- Initialization ---

  /**
   * Starts the camera, binds CameraX use cases to the given lifecycle,
   * and applies the requested flash mode to image capture.
   *
   * This method is the entry point for camera initialization.
   *
   * It sets up the preview and either the image capture or the video capture
   * use case, and then binds them to the lifecycle.
   *
   * @param mode The capture mode (picture or video) to set up.
   * @param facing The lens facing direction (front or back).
   * @param flash Optional flash mode (treated as OFF when null).
   * @param onBound An optional callback to be invoked with the bound camera
   *  after it has been successfully bound to the lifecycle.
   */
  public void startCamera(
      CaptureMode mode,
      LensFacing facing,
      FlashMode flash, // null → OFF
      Function1<? super Photo, Unit> onBound
  ) {
    Intrinsics.checkNotNullParameter(mode, "mode");
    Intrinsics.checkNotNullParameter(facing, "facing");

    // Reset any previously configured use cases and camera state.
    this.imageCapture = null;
    this.videoCapture = null;
    this.activeRecording = null;
    this.camera = null;
    // This forces the lazy preview view, so the provider runs here at the latest. Clearing the
    // view's camera and the fields above makes takePhoto, toggleRecording, setZoomRatio and
    // setExposure return early until binding finishes.
    this.previewView.getValue().setCamera$camerax_release(null);

    // Prepare CameraX's ProcessCameraProvider.
    final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
        ProcessCameraProvider.getInstance(context);

    // When the future completes, bind camera use cases on the main thread.
    cameraProviderFuture.addListener(() -> {

      // Runs on the main executor once the provider future completes. The arguments are the values
      // captured when startCamera was called.
      bindCamera(cameraProviderFuture, mode, this, flash, facing, onBound
      );
    }, ContextCompat.getMainExecutor(context));
  }

  /**
   * Only one of imageCapture or videoCapture is created, depending on mode. The other stays null
   * from the reset in startCamera.
   */
  public static void bindCamera(
      ListenableFuture<ProcessCameraProvider> cameraProviderFuture,
      CaptureMode mode,
      CameraController this$0,
      FlashMode flash, // null → OFF
      LensFacing facing,
      Function1<? super Photo, Unit> onBound
  ) {
    // Get the camera provider. This is required to bind to the lifecycle.
    final ProcessCameraProvider cameraProvider;
    try {
      // The listener runs only after the future completes, so get() does not wait. A failure is
      // rethrown unchanged through sneakyThrow.
      cameraProvider = cameraProviderFuture.get();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }

    // Create the preview use case to display the camera feed.
    final Preview preview = new Preview.Builder().build();
    // Reads the preview view through the lazy delegate. The provider has already run in
    // startCamera.
    preview.setSurfaceProvider(
        this$0.getPreviewView().getSurfaceProvider$camerax_release()
    );

    // Configure the use case for the current capture mode.
    switch (mode) {
      case VIDEO:
        // Records at the highest quality the device offers for the bound camera.
        final Recorder recorder
            = new Recorder.Builder()
            .setQualitySelector(
                QualitySelector.from(Quality.HIGHEST)
            )
            .build();

        this$0.videoCapture = VideoCapture.withOutput(recorder);

        break;

      case PICTURE:
        // Map FlashMode enum → ImageCapture flash mode; no flash mode means OFF.
        int imageCaptureFlashMode;

        // A null flash mode is treated as OFF. The flash setting only affects picture mode.
        final FlashMode flashMode = flash == null ? FlashMode.OFF : flash;

        switch (flashMode) {
          case AUTO:
            imageCaptureFlashMode = ImageCapture.FLASH_MODE_AUTO;
            break;

          case ON:
            imageCaptureFlashMode = ImageCapture.FLASH_MODE_ON;
            break;

          case OFF:
            imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF;
            break;

          default:
            throw new NoWhenBranchMatchedException();
        }

        this$0.imageCapture =
            new ImageCapture.Builder()
                .setFlashMode(imageCaptureFlashMode)
                .build();

        break;
    }

    // Select the camera based on the desired lens facing direction.
    final CameraSelector cameraSelector;

    switch (facing) {
      case BACK:
        // Select back camera as a default
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        break;

      case FRONT:
        // Select front camera as a default
        cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }

    try {
      // Unbinds everything first. A restart with a different mode or lens then does not leave
      // earlier use cases bound.
      cameraProvider.unbindAll();

      // Bind use cases to camera.
      final Camera cameraX;

      switch (mode) {
        case PICTURE:
          cameraX =
              cameraProvider.bindToLifecycle(
                  this$0.owner, cameraSelector, preview, this$0.imageCapture
              );
          break;

        case VIDEO:
          cameraX =
              cameraProvider.bindToLifecycle(
                  this$0.owner, cameraSelector, preview, this$0.videoCapture
              );
          break;

        default:
          throw new NoWhenBranchMatchedException();
      }

      // Stored only after bindToLifecycle returns. If binding throws, camera and the preview
      // view's camera stay null from the reset.
      this$0.camera = cameraX;
      this$0.getPreviewView().setCamera$camerax_release(cameraX);

      if (onBound != null) {
        // Called only after a successful bind, with the bound camera.
        onBound.invoke(new Photo(cameraX));
      }
    } catch (Throwable e) {}
  }

  // --- Photo Capture ---

  /**
   * Captures a photo and saves it to the device's MediaStore.
   *
   * It creates a new file with a timestamped name in the "Pictures" directory
   * and saves the captured image to it. The result is delivered via the
   * provided callbacks.
   *
   * @param onError Callback invoked if the capture fails.
   * @param onImageSaved Callback invoked with the Uri of the saved image upon success.
   */
  public void takePhoto(
      Function0<Unit> onError,
      Function1<? super Uri, Unit> onImageSaved
  ) {
    Intrinsics.checkNotNullParameter(onError, "onError");
    Intrinsics.checkNotNullParameter(onImageSaved, "onImageSaved");

    final ImageCapture imageCapture = this.imageCapture;

    // Returns without calling either callback when picture mode is not bound yet or video mode is
    // active.
    if (imageCapture == null) {
      return;
    }

    // --- Define file metadata ---
    final String name =
        new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss-SSS",
            Locale.US
        ).format(
            System.currentTimeMillis()
        );

    // The display name is a timestamp to the millisecond. Locale.US keeps the digits ASCII
    // whatever the device locale is. Two captures in the same millisecond get the same name.
    final ContentValues contentValues = new ContentValues();

    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

    // RELATIVE_PATH exists only from Android Q. On P and below the file goes to the collection's
    // default location.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      contentValues.put(
          MediaStore.Images.Media.RELATIVE_PATH,
          "Pictures/" + MediaFolders.getFolderPrefix() + "-Image"
      );
    }

    // --- Create output options for the capture ---
    final ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
        context.getContentResolver(),
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues)
        .build();

    // --- Take the picture ---

    imageCapture.takePicture(
        outputOptions,
        ContextCompat.getMainExecutor(context),
        new PhotoSaveCallback(
            onError, this, onImageSaved
        )
    );
  }

  // --- Video Capture ---

  /**
   * Starts or stops video recording.
   *
   * If recording is not active, it starts a new recording and saves the video
   * to MediaStore. If recording is active, it stops the current recording.
   * The result is delivered via the provided callbacks.
   *
   * @param onRecordingPrepared Callback invoked before a recording is started or stopped.
   * @param onRecordingStarted Callback invoked when the recording has actually begun.
   * @param onRecordingFinalized Callback invoked when the recording is finalized, with the Uri of the saved video.
   */
  public void toggleRecording(
      Function0<Unit> onRecordingPrepared,
      Function0<Unit> onRecordingStarted,
      Function1<? super Uri, Unit> onRecordingFinalized
  ) {
    Intrinsics.checkNotNullParameter(onRecordingPrepared, "onRecordingPrepared");
    Intrinsics.checkNotNullParameter(onRecordingStarted, "onRecordingStarted");
    Intrinsics.checkNotNullParameter(onRecordingFinalized, "onRecordingFinalized");

    final VideoCapture<Recorder> videoCapture = this.videoCapture;

    // Returns without calling any callback when video mode is not bound.
    if (videoCapture == null) {
      return;
    }

    // Called before both a start and a stop.
    onRecordingPrepared.invoke();

    final Recording currentRecording = this.activeRecording;

    if (currentRecording != null) {
      // We have an active recording, so we need to stop it.
      // The current recording object will be discarded.
      // The `finalized` event will handle the rest.
      currentRecording.stop();

      // Cleared right after stop(), so the next toggle starts a new recording. The Finalize event
      // for the stopped recording still arrives through the listener.
      this.activeRecording = null;
    } else {
      // No active recording, so we need to prepare and start a new one.

      // --- Define file metadata ---
      final String name =
          new SimpleDateFormat(
              "yyyy-MM-dd-HH-mm-ss-SSS",
              Locale.US
          ).format(
              System.currentTimeMillis()
          );

      ContentValues contentValues = new ContentValues();

      contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
      contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");

      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        contentValues.put(
            MediaStore.Video.Media.RELATIVE_PATH,
            "Movies/" + MediaFolders.getFolderPrefix() + "-Video"
        );
      }

      // --- Create output options for the recording ---
      final MediaStoreOutputOptions mediaStoreOutput
          = new MediaStoreOutputOptions.Builder(
          context.getContentResolver(),
          MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
          .setContentValues(contentValues)
          .build();

      // --- Build the Recording ---
      // This creates a pending recording.
      final PendingRecording pendingRecording
          = videoCapture.getOutput().prepareRecording(
          context, mediaStoreOutput
      );

      // Enable audio if RECORD_AUDIO permission has been granted.
      if (PermissionChecker.checkSelfPermission(
          context, Manifest.permission.RECORD_AUDIO
      ) == PackageManager.PERMISSION_GRANTED) {
        // Audio is included only if RECORD_AUDIO is granted at the moment of toggling. Otherwise
        // the file has video only.
        pendingRecording.withAudioEnabled();
      }

      // Recording events are delivered on the main thread.
      final Recording[] started = new Recording[1];
      started[0] = pendingRecording.start(
          ContextCompat.getMainExecutor(context),
          recordEvent -> {
            if (recordEvent instanceof VideoRecordEvent.Finalize
                && this.activeRecording != started[0]) {
              // This recording is no longer the active one, so activeRecording is left untouched.
              onRecordingFinalized.invoke(((VideoRecordEvent.Finalize) recordEvent).getOutputResults().getOutputUri());
            } else {
              handleRecordEvent(
                  onRecordingStarted, this, onRecordingFinalized, recordEvent
              );
            }
          }
      );
      this.activeRecording = started[0];
    }
  }

  public static void handleRecordEvent(
      final Function0<Unit> $onRecordingStarted,
      CameraController this$0,
      final Function1<? super Uri, Unit>
          $onRecordingFinalized,
      VideoRecordEvent recordEvent
  ) {
    if (recordEvent instanceof VideoRecordEvent.Start) {
      $onRecordingStarted.invoke();
    } else if (recordEvent instanceof VideoRecordEvent.Finalize) {
      final VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) recordEvent;

      // On a failed finalize, the recording held in activeRecording is closed and cleared, so the
      // next toggle starts fresh.
      if (finalizeEvent.hasError()) {
        final Recording recording = this$0.activeRecording;

        if (recording != null) {
          recording.close();
        }
        this$0.activeRecording = null;
      }

      // Called for both successful and failed recordings. An error does not skip this callback.
      $onRecordingFinalized.invoke(finalizeEvent.getOutputResults().getOutputUri());
    }
  }

  /** Returns the preview view, resolving it through the provider on first access. */
  public final CameraPreviewLayout getPreviewView() {
    return previewView.getValue();
  }

  /** Zoom helper: slider [0..1] → the linear zoom, as the camera's zoom state reports it. */
  public final void setZoomRatio(float zoomLevel) {
    if (camera != null) {
      camera.getCameraControl().setLinearZoom(zoomLevel);
    }
  }

  /**
   * Exposure helper: maps slider [0..1] → EV index.
   *
   * @param zoomLevel  Slider value between 0 and 1.
   */
  public final void setExposure(@FloatRange(from = 0, to = 1)
              float zoomLevel) {
    // Written as a negated range check so that NaN is rejected too. Every comparison with NaN is
    // false.
    if (!(0 <= zoomLevel
        && zoomLevel <= 1)) {
      throw new IllegalStateException("Check failed.".toString());
    }

    final Camera camera = this.camera;

    if (camera == null) {
      return;
    }

    final ExposureState exposureState = camera.getCameraInfo().getExposureState();

    if (!exposureState.isExposureCompensationSupported()) {
      return;
    }

    final Range<Integer> range = exposureState.getExposureCompensationRange();

    // Example: range [-12, 12] with zoomLevel 0.3 gives (int)(24 × 0.3) = 7, and 7 − 12 = −5.
    // zoomLevel 0 gives min, and 1 gives max. The product is never negative, so the cast rounds
    // down.
    final Integer min = range.getLower();
    final int max = range.getUpper();

    final int value = (
        (int) ((max - min) * zoomLevel)
    ) + min;

    // The returned future is not observed, so a rejected or cancelled exposure change is not
    // reported.
    final CameraControl cameraControl = camera.getCameraControl();

    // This returns a ListenableFuture<Integer> with the applied value.
    cameraControl.setExposureCompensationIndex(value);
  }

  /** Rethrows the given throwable unchanged, also when it is a checked exception. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so checked exceptions pass through undeclared. The
    // return type lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }
}
