package app.ui.notification.popup;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The popup's card: a frame raised above the screen, so the system draws its shadow.
 */
public class ShadowFrameLayout extends FrameLayout {
    public ShadowFrameLayout(Context context) {
        super(context);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
