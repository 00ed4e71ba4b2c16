/*
 * Helpers that show a short toast, ignoring any exception it throws, and turn a window's
 * fullscreen flag on or off.
 */
package browser.intent;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class UiUtils {

    public static void showToast(Context context, CharSequence message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch(Exception e) {
        }
    }

    public static void setFullScreen(Window window, boolean fullscreen) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            // AND with the complement clears only the fullscreen bit and leaves the other flags
            // alone; setAttributes below applies the change.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setAttributes(attrs);
    }
}
