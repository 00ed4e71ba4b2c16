/*
 * Process-wide map from tag to frame; remove checks for null because the public static field can
 * be reassigned.
 */
package app.ui.pager.host;

import android.widget.FrameLayout;

import java.util.HashMap;

public class FrameRegistry {
    public static HashMap<String, FrameLayout> frames = new HashMap<>();
    public static void remove(String tag) {
        if (frames != null) frames.remove(tag);
    }
}
