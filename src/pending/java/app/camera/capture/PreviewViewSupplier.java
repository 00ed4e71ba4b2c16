package app.camera.capture;

import solveDex.CameraPreviewView;

import runtime.jvm.functions.ClickCallback;
import runtime.jvm.internal.PageCache;

/**
 * Adapts the provider for LazyFactory.lazy. Each invoke calls the provider again, so only the lazy
 * holder caches the view.
 */
public final class PreviewViewSupplier extends PageCache<CameraPreviewView>
    implements ClickCallback<CameraPreviewView> {
  public final ClickCallback<CameraPreviewView> previewViewProvider;

  @Override
  public final CameraPreviewView invoke() {
    return previewViewProvider.invoke();
  }

  public PreviewViewSupplier(ClickCallback<CameraPreviewView> previewViewProvider) {
    super(0);
    this.previewViewProvider = previewViewProvider;
  }
}
