// Stand-in: runtime-permission request library under the name the files use; answers from the permissions held and the user's answer to the system request.
package app.core3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import lib.permission.core.PermissionState;
import lib.permission.request.PermissionRequester;

public final class PermissionHelper {
    private final Context context;
    private String[] permissions = new String[0];
    private BaseTask task;

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static PermissionHelper getInstance(Context context) {
        return new PermissionHelper(context);
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    public void setTask(BaseTask task) {
        this.task = task;
    }

    public PermissionState check(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return PermissionState.DENIED;
            }
        }
        return PermissionState.GRANTED;
    }

    public PermissionState getPermissionState(String permission) {
        return check(permission);
    }

    /**
     * Granted: onGranted at once. Otherwise the missing ones are asked from the system and the user's answer is
     * reported: all granted to onGranted, else the refused ones to onDenied, or to onResult when the system will not
     * ask for one of them again (on a plain Activity, which cannot take the answer, they are reported to onDenied).
     */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            if (task != null) task.onGranted(permissions);
            return;
        }
        String[] missing = denied.toArray(new String[0]);
        if (context instanceof ComponentActivity) {
            PermissionRequester.from((Activity) context).ask(missing, answer -> {
                denied.clear();
                boolean never = false;
                for (String p : missing) {
                    if (!Boolean.TRUE.equals(answer.get(p))) {
                        denied.add(p);
                        never |= !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
                    }
                }
                if (task == null) return;
                if (denied.isEmpty()) task.onGranted(permissions);
                else if (never) task.onResult(denied.toArray(new String[0]));
                else task.onDenied(denied.toArray(new String[0]));
            });
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing, 0);
        }
        if (task != null) task.onDenied(missing);
    }

    public void openSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
