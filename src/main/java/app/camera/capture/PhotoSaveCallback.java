/*
 * Adapts CameraX's image-save callback to the two Kotlin callbacks that CameraController.takePhoto
 * passes in, which registers it on the main executor: a failed capture runs onError, and a
 * successful save hands the saved content Uri to onImageSaved.
 */
package app.camera.capture;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
  public final Function0<Unit> onError;

  public final Function1<Uri, Unit> onImageSaved;

  public PhotoSaveCallback(
          Function0<Unit> onError, CameraController objSelf, Function1<? super Uri, Unit> onImageSaved
  ) {
    this.onError = onError;
    this.onImageSaved = (Function1<Uri, Unit>) onImageSaved;
  }

  @Override
  public void onError(ImageCaptureException exc) {
    Intrinsics.checkNotNullParameter(exc, "exc");
    // The exception is dropped, so callers learn only that the capture failed, not why.
    onError.invoke();
  }

  @Override
  public void onImageSaved(ImageCapture.OutputFileResults output) {
    Intrinsics.checkNotNullParameter(output, "output");
    Function1<Uri, Unit>
        $onImageSaved = this.onImageSaved;
    Uri savedUri = output.getSavedUri();
    // A missing Uri throws here instead of reaching onImageSaved, so the success callback never
    // receives null.
    if (savedUri == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    Intrinsics.checkNotNullExpressionValue(savedUri, "checkNotNull(output.savedUri)");

    $onImageSaved.invoke(savedUri);
  }
}
