// Stand-in for the hulk mediation SDK's (org.hulk.mediation) media view of a native ad: a plain
// container for the ad's picture.
package org.hulk.mediation.openapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
