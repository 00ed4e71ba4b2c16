/*
 * Loads an ImageItem's drawable off the main thread through ThemeHelper, then sets it on the
 * ImageView unless the task was cancelled or the view is gone.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.image.model.ImageItem;
import app.toast.util.ThemeHelper;

public final class ImageLoadTask extends AsyncTask<ImageItem, Void, Drawable> {
  
  /**
   * Weak references let the view and its context be collected while a load is still running.
   */
  public final WeakReference<ImageView> imageViewRef;
  public final WeakReference<Context> contextRef;
  
  public ImageLoadTask(ImageView view) {
	super();
	imageViewRef = new WeakReference<>(view);
	contextRef = new WeakReference<>(view.getContext());
  }
  
  @Override
  public Drawable doInBackground(ImageItem... imageItems) {
	final Context ctx = contextRef.get();
	if (ctx == null || isCancelled()) return null;
	
	// Only the first argument is loaded; start always passes exactly one.
	ImageItem item = imageItems[0];
	
	return ThemeHelper.INSTANCE.getThemeHelper().load(item, ctx);
  }
  
  public final void start(ImageItem item) {
	// An AsyncTask can run only once, so each load needs a new task.
	execute(item);
  }
  
  public final void cancelLoad() {
	cancel(true);
  }

  @Override
  public void onPostExecute(Drawable drawable) {
	if (isCancelled() || drawable == null) return;
	
	ImageView imageView = imageViewRef.get();
	if (imageView == null) return;
	
	imageView.setImageDrawable(drawable);
  }
}
