/*
 * On attach, it runs initContext and initAnalytics with the global application context, then adds
 * the auth-check and VIP flags to the bundle and hands it to BundleDispatcher. initContext
 * dispatches too, so the bundle goes out once before the flags are added and once after.
 */
package app.ui.tab.event;

import android.content.Context;
import android.os.Bundle;

import com.ai.app.CameraApp;

import ad.config.core.VipManager;
import app.cache8.AppContext;
import app.bundle.dispatch.BundleDispatcher;

public class ActivityAttachListener extends sdk.tracking.core.base.ActivityAttachListener {
    public static final ActivityAttachListener INSTANCE = new ActivityAttachListener();

    @Override
    public void onAttach(Bundle bundle) {
        initContext(CameraApp.getGlobalContext(), bundle);
        initAnalytics(CameraApp.getGlobalContext(), bundle);
        // The flags are written into the caller's own bundle, so the caller still sees them after
        // onAttach returns.
        bundle.putBoolean("auth_check_status_b", AppContext.getAuthStatus());
        bundle.putBoolean("VIPUser_b", VipManager.INSTANCE.isVip());
        BundleDispatcher.dispatch(bundle);
    }

    public final void initAnalytics(Context context, Bundle b) {
    }

    public final void initContext(Context context, Bundle b) {
        BundleDispatcher.dispatch(b);
    }
}
