/*
 * Wraps the provider lambda so the controller's lazy previewView can call it on first access,
 * returning whatever CameraPreviewLayout the provider gives.
 */
package app.camera.capture;

import solveDex.CameraPreviewLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewViewSupplier extends Lambda<CameraPreviewLayout>
    implements Function0<CameraPreviewLayout> {
  public final Function0<CameraPreviewLayout> previewViewProvider;

  @Override
  public final CameraPreviewLayout invoke() {
    return previewViewProvider.invoke();
  }

  public PreviewViewSupplier(Function0<CameraPreviewLayout> previewViewProvider) {
    // Arity zero matches Function0, which takes no arguments.
    super(0);
    this.previewViewProvider = previewViewProvider;
  }
}
