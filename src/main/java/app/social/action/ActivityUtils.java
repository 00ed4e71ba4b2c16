package app.social.action;

import android.content.Context;
import android.net.Uri;

public final class ActivityUtils {

    /**
     * What a share action sends and where: the text, link and stream, and the target app's package (none opens the
     * chooser).
     */
    public static class ActivityAttachListener {
        public Context context;
        public String packageName;
        public String type;
        public String title;
        public String description;
        public String text;
        public String url;
        public Uri stream;

        public ActivityAttachListener(Context context) {
            this.context = context;
        }

        public String getText() {
            return text;
        }
    }
}
