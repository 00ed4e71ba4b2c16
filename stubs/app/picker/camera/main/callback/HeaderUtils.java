// Stand-in: PictureSelector's OnResultCallbackListener, under the name the app's engine factory returns.
package app.picker.camera.main.callback;

import java.util.ArrayList;

public interface HeaderUtils<T> {
    void onSelected(ArrayList<T> result);

    void onCancel();
}
