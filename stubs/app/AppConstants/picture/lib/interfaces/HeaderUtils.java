// Stand-in: PictureSelector's OnResultCallbackListener under another name; the same listener as OnResultCallback.
package app.AppConstants.picture.lib.interfaces;

import app.picker.listener.OnResultCallback;

public interface HeaderUtils<T> extends OnResultCallback<T> {
}
