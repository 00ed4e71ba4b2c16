/*
 * Runs permission requests through the PermissionHelper from getInstance and passes the outcome on
 * to an ActivityAttachListener. Each method loads the permission names into the helper, installs a
 * BaseTask callback, and only then calls request. When the helper reports a final result, the
 * router does one of three things: it reports a denial and stops, it calls a fallback, or it shows
 * a dialog that leads to the system settings page.
 */
package app.permission.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.cache8.AppContext;
import app.core3.BaseTask;
import app.core3.PermissionHelper;
import app.util4.ActivityHolder;
import fullscreen.dialog.ConfirmDialog;

@SuppressLint("LongLogTag")
public class AccountRouter {

    public interface Fallback {
        void onFallback(Context context);
    }

    /**
     * Flattens the permission names of every item into one array and requests them all together;
     * tag is not read here. A null listener or fallback is tolerated, but items and each item's
     * permissions array must be non-null.
     */
    public static void requestPermissions(final String tag,
                                          final Context context,
                                          final List<PermissionItem> items,
                                          final Fallback fallback,
                                          final ActivityAttachListener listener) {

        // Names come in item order, then array order, so items {A,B} and {C} give A,B,C; duplicate
        // names are kept.
        final List<String> items1 = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            final PermissionItem item = items.get(i);
            for (int j = 0; j < item.permissions.length; j++) {
                items1.add(item.permissions[j]);
            }
        }

        final String[] permissions = items1.toArray(new String[items1.size()]);
        final PermissionHelper helper = PermissionHelper.getInstance(context);
        helper.setPermissions(permissions);

        // The task is installed before request is called, so the callbacks of the helper reach
        // this router's listener.
        helper.setTask(new BaseTask() {
            @Override
            public void onGranted(String[] permissions) {
                if (listener != null) {
                    listener.onGranted(permissions);
                }
            }

            @Override
            public void onDenied(String[] permissions) {
                if (listener != null) {
                    listener.onDenied(permissions);
                }
            }

            @Override
            public void onResult(String[] permissions) {
                // The base result handling runs before the router's own follow-up.
                super.onResult(permissions);

                // When settings support is off, the listener gets one denial and the user gets a
                // short toast pointing to system settings. Neither the required-item check nor the
                // fallback runs in that case.
                if (!AppContext.isSettingsSupported()) {
                    if (listener != null) {
                        listener.onDenied(permissions);
                    }
                    Toast.makeText(context, "请在系统设置中获取相应权限", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Report a denial for each required item whose first permission is among the results
                if (listener != null) {
                    for (int i = 0; i < items.size(); i++) {
                        final PermissionItem item = items.get(i);
                        if (item.required) {
                            for (int j = 0; j < permissions.length; j++) {
                                // Only the first name of each item is compared, so a required item
                                // {A,B} matches when A is in the result but not when only B is. A
                                // match reports the whole result array, not just that item, and
                                // required items need at least one name.
                                if (permissions[j].equals(item.permissions[0])) {
                                    listener.onDenied(permissions);
                                }
                            }
                        }
                    }
                }

                // The fallback runs after any denials, whether or not a required item matched.
                if (fallback != null) {
                    fallback.onFallback(context);
                }
            }
        });

        helper.request();
    }

    /**
     * Requests the permissions of a single item; tag is not read here. After the final result, a
     * non-required item is reported denied at once. If settings are supported and the context is
     * still valid, a dialog then lets the user open settings or close it.
     */
    public static void requestPermission(final String tag,
                                         final Context context,
                                         final PermissionItem item,
                                         final ActivityAttachListener listener) {

        final PermissionHelper helper = PermissionHelper.getInstance(context);
        helper.setPermissions(item.permissions);
        helper.setTask(new BaseTask() {
            @Override
            public void onGranted(String[] permissions) {
                if (listener != null) {
                    listener.onGranted(permissions);
                }
            }

            @Override
            public void onDenied(String[] permissions) {
                if (listener != null) {
                    listener.onDenied(permissions);
                }
            }

            @Override
            public void onResult(final String[] permissions) {
                super.onResult(permissions);

                // A non-required item gets its denial here, and the dialog below may later send it
                // a second onDenied or an onGranted.
                if (!item.required) {
                    if (listener != null) {
                        listener.onDenied(permissions);
                    }
                }

                // From here on, an early return leaves a required item with no listener callback
                // from onResult.
                if (!AppContext.isSettingsSupported()) {
                    return;
                }

                // Both texts are loaded before the validity check, so getResources runs even when
                // no dialog ends up shown.
                String tip = context.getResources().getString(PageCache.tips);
                String content = context.getResources().getString(PageCache.permission_reject_no_remind);

                if (!ActivityHolder.isValid(context)) {
                    return;
                }

                new ConfirmDialog(context, tip, content, new ConfirmDialog.Listener2() {
                            @Override
                            public void onClose() {
                                if (listener != null) {
                                    listener.onDenied(permissions);
                                }
                            }

                            @Override
                            public void onConfirm() {
                                // onGranted is reported as soon as settings are opened, before
                                // anything is changed there, and it carries the same array the
                                // result did.
                                PermissionHelper.getInstance(context).openSettings(context, 1100);
                                if (listener != null) {
                                    listener.onGranted(permissions);
                                }
                            }
                        }
                ).show();
            }
        });

        helper.request();
    }
}
