// Stand-in: PictureSelector's ActivityCompatHelper.assertValidRequest, under the name the app's loader calls: false once the context's activity is finishing or gone.
package app.picker.camera.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class AdManager {
    public static boolean isNetworkAvailable(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
