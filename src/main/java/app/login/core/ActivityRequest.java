/*
 * Wraps an Activity so sign-in requests can ask for permissions and launch activities through it;
 * each call is forwarded unchanged to the wrapped Activity.
 */
package app.login.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

public class ActivityRequest implements ContextHolder {

    public Activity activity;

    public ActivityRequest(Context context) {
        // The cast throws ClassCastException unless the given Context is an Activity, so callers
        // without an Activity must use ContextRequest instead.
        this.activity  = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int i) {
        activity.startActivityForResult(intent, i);
    }
}
