// Stand-in: PictureSelector's OnInjectLayoutResourceListener (layouts the app puts in place of the picker's), under the name the app's engine factory returns.
package app.picker.camera.main.callback;

import android.content.Context;

public interface AccountLoginAgent {
    // The layout for the given page type, or 0 for the picker's own.
    int getIconRes(Context context, int type);
}
