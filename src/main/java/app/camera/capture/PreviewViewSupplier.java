package app.camera.capture;

import solveDex.CameraPreviewLayout;

import runtime.jvm.functions.ClickCallback;
import runtime.jvm.internal.PageCache;

/**
 * Adapts the provider for LazyFactory.lazy. Each invoke calls the provider again, so only the lazy
 * holder caches the view.
 */
public final class PreviewViewSupplier extends PageCache<CameraPreviewLayout>
    implements ClickCallback<CameraPreviewLayout> {
  public final ClickCallback<CameraPreviewLayout> previewViewProvider;

  @Override
  public final CameraPreviewLayout invoke() {
    return previewViewProvider.invoke();
  }

  public PreviewViewSupplier(ClickCallback<CameraPreviewLayout> previewViewProvider) {
    super(0);
    this.previewViewProvider = previewViewProvider;
  }
}
