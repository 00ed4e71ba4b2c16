/*
 * Exposes the FBShareActivity class, typed as an Activity subclass, through one getter.
 */
package app.share.facebook;

import android.app.Activity;

import org.n.share.sms.ui.FBShareActivity;

public class FbShareActivityRef {

    public static Class<? extends Activity> getActivityClass() {
        return FBShareActivity.class;
    }
}
