/*
 * Builds the dialogs a WebView host shows for SSL errors, JavaScript alert and confirm calls, and
 * geolocation and media-capture requests. Each user choice goes back to the caller's callback, or
 * to the WebView's JsResult or PermissionRequest. The JavaScript dialogs settle their JsResult
 * from every button and from cancelling. The two permission prompts use WebPermissionDialog: the
 * back key and cancel refuse, and confirm grants.
 */
package browser.intent;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;

import java.util.Enumeration;
import java.util.Vector;

import app.camera.home.StringDecryptor;
import app.search.webpermission.WebPermissionDialog;
import app.webview.res.StringRes2;

public class WebDialogs {

    /**
     * proceed comes from the positive button and cancel from the negative one. onCancel fires when
     * the dialog is cancelled without a button, which lets callers tell an explicit refusal from a
     * dismissal.
     */
    public interface SslDialogCallback {
        void proceed();
        void cancel();
        void onCancel();
    }

    public static void showSslErrorDialog(Context context, SslDialogCallback callback) {
        AlertDialog.Builder sslDialog = new AlertDialog.Builder(context);
        sslDialog.setTitle(context.getString(StringRes2.ssl_dialog_error_title));
        sslDialog.setMessage(context.getString(StringRes2.ssl_dialog_error_message));
        sslDialog.setPositiveButton(StringRes2.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.proceed();
            }
        });
        sslDialog.setNegativeButton(StringRes2.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.cancel();
            }
        });
        sslDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
        sslDialog.show();
    }

    /**
     * Yes confirms the JsResult, while No or cancelling cancels it. An empty title or message is
     * left unset rather than shown blank.
     */
    public static final void showConfirmDialog(Context context, String title, String message, JsResult result) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if(!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if(!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.setPositiveButton(StringRes2.common_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        dialog.setNegativeButton(StringRes2.common_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        // Without this listener, a back-key dismissal would leave the JsResult unanswered and the
        // page's confirm call waiting.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        dialog.show();
    }

    /**
     * The alert has only an OK button, which confirms. Cancelling the dialog still settles the
     * JsResult, with cancel.
     */
    public static void showAlertDialog(Context context, String title, String message, JsResult result) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if(!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if(!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.setPositiveButton(StringRes2.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        dialog.show();
    }

    /**
     * The description is the origin, a space, then the localized prompt message. The dialog is
     * shown before its text and buttons are set.
     */
    public static final void showGeolocationPrompt(final Activity activity, final String origin, final GeolocationPermissions.Callback geolocationCallback) {
        final WebPermissionDialog dialog = new WebPermissionDialog(activity);
        dialog.show();
        dialog.setDesc(origin + " " + activity.getResources().getString(StringRes2.geolocation_permissions_prompt_message));
        dialog.setConfirmText(StringRes2.geolocation_permissions_prompt_share);
        dialog.setCancelText(StringRes2.geolocation_permissions_prompt_dont_share);
        dialog.create();
        dialog.setCanceledOnTouchOutside(false);
        // The back key dismisses the dialog and refuses the origin without retaining the choice.
        // Returning false leaves the key to the dialog's default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (geolocationCallback != null) {
                        geolocationCallback.invoke(origin, false, false);
                    }
                }
                return false;
            }

        });
        // Confirm allows the origin and retains the choice; cancel refuses without retaining. Each
        // call is skipped when geolocationCallback is null.
        dialog.setCallback(new WebPermissionDialog.PermissionCallback() {
            @Override
            public void onCancel() {
                if (geolocationCallback != null) {
                    geolocationCallback.invoke(origin, false, false);
                }

            }

            @Override
            public void onConfirm() {
                if (geolocationCallback != null) {
                    geolocationCallback.invoke(origin, true, true);
                }
            }
        });
    }

    /**
     * 多媒体请求申请
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static final void showMediaPermissionPrompt(final Activity activity, final PermissionRequest permissionRequest) {
        if(permissionRequest == null) {
            return;
        }

        // Keeps only the three recognized resource types, collecting a localized name for display
        // and the raw type for granting. Other types are neither shown nor granted. Example: a
        // request with two recognized types and one other shows two names and grants only those
        // two.
        String[] needPermissions = permissionRequest.getResources();
        Vector<String> needPermissionsName = new Vector<String>();
        final Vector<String> shownPermissions = new Vector<String>();
        for(String permissionType : needPermissions) {
            if(permissionType.equals(StringDecryptor.decrypt(""))) {
                    needPermissionsName.add(activity.getResources().getString
                            (StringRes2.resource_video_capture));
                    shownPermissions.add(permissionType);
            } else if(permissionType.equals(StringDecryptor.decrypt(""))) {
                needPermissionsName.add(activity.getResources().getString
                            (StringRes2.resource_audio_capture));
                shownPermissions.add(permissionType);
            } else if(permissionType.equals(StringDecryptor.decrypt(""))) {
                needPermissionsName.add(activity.getResources().getString
                        (StringRes2.resource_protected_media_id));
                shownPermissions.add(permissionType);
            }
        }

        // If no type is recognized, the method returns without a dialog and without answering the
        // request.
        if(needPermissionsName.isEmpty()) {
            return;
        }

        Enumeration<String> permissionsNameIter = needPermissionsName.elements();
        // The first name seeds the builder and each later name is preceded by a fixed separator,
        // so a single name gets no separator.
        StringBuilder permissionString = new StringBuilder(permissionsNameIter.nextElement());
        while(permissionsNameIter.hasMoreElements()) {
            permissionString.append(StringDecryptor.decrypt(""));
            permissionString.append(permissionsNameIter.nextElement());
        }

        // The origin is prepended with no separator. The dialog then follows the same show, set
        // text, create order as the geolocation prompt.
        String message = permissionRequest.getOrigin() + permissionString.toString();
        final WebPermissionDialog dialog = new WebPermissionDialog(activity);
        dialog.show();
        dialog.setDesc(message);
        dialog.setConfirmText(StringRes2.common_accept);
        dialog.setCancelText(StringRes2.common_decline);
        dialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    // The back key denies the whole request.
                    permissionRequest.deny();
                }
                return false;
            }

        });
        // Confirm grants only the recognized types collected above, not every resource the page
        // asked for; cancel denies the request.
        dialog.setCallback(new WebPermissionDialog.PermissionCallback() {
            @Override
            public void onCancel() {
                permissionRequest.deny();
            }

            @Override
            public void onConfirm() {
                permissionRequest.grant(shownPermissions.toArray(new String[0]));
            }
        });
    }
}
