/*
 * Holds a plain Context for requests that need no Activity; unlike ActivityRequest, its permission
 * and launch methods do nothing.
 */
package app.login.core;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ContextRequest implements ContextHolder {

    public Context context;

    public ContextRequest(Context context) {
        // Any Context is accepted, with no cast.
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
    }

    public void startActivity(Intent intent) {
    }

    public void startActivityForResult(Intent intent, int i) {
    }
}
