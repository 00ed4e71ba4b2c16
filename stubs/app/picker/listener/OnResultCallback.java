// Stand-in: PictureSelector's OnResultCallbackListener, under the name the app imports.
package app.picker.listener;

import java.util.ArrayList;

public interface OnResultCallback<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
