// Stand-in: PictureSelector's ToastUtils, under the name the picker's camera page calls.
package app.picker.core.camera.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
