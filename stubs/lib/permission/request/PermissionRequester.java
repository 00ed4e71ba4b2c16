// Stand-in: runtime-permission request library; answers from the permissions held and the user's answer to the system request.
package lib.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionRequester {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester from(Activity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequester request(String permission) {
        return addPermission(permission);
    }

    public void callback(PermissionCallback callback) {
        setCallback(callback);
    }

    /**
     * Held permissions are reported at once; missing ones are requested from the system and reported with the user's
     * answer (on a plain Activity, which cannot take the answer, they are reported denied).
     */
    public void setCallback(PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (!denied.isEmpty() && activity instanceof ComponentActivity) {
            String[] asked = denied.toArray(new String[0]);
            ask(asked, answer -> {
                denied.clear();
                for (String p : asked) {
                    (Boolean.TRUE.equals(answer.get(p)) ? granted : denied).add(p);
                }
                report(callback, granted, denied);
            });
            return;
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 0);
        }
        report(callback, granted, denied);
    }

    /**
     * Asks the system for the permissions through the activity (a ComponentActivity) and hands the user's answer on.
     */
    public void ask(String[] asked, ActivityResultCallback<Map<String, Boolean>> answer) {
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "lib.permission.request#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.unregister();
                    answer.onActivityResult(result);
                });
        launcher.launch(asked);
    }

    private static void report(PermissionCallback callback, List<String> granted, List<String> denied) {
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, false);
        }
    }
}
