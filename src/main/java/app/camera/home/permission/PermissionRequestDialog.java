/*
 * Shows a consent screen ahead of the system permission prompt. Photo.request builds it with only
 * the permissions still missing, so the list it gets is never empty. onCreate reveals a storage
 * row and a camera row only for permissions in that list, then wires the two buttons. Agreeing
 * passes the list to ConfigRegistrarThree and forwards its answer; declining calls onDenied
 * without asking the system. On each path the caller's callback runs first and the dialog
 * dismisses itself afterwards.
 */
package app.camera.home.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lib.permission.request.PermissionCallback;
import app.permissions.request.ConfigRegistrarThree;
import app.ui.common.dialog.base.ActivityAttachListener;
import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestDialog extends ActivityAttachListener {
    public final Activity activity;
    public final Function0<Unit> onDenied;
    public final Function2<List<String>, Boolean, Unit> onGranted;
    public final List<String> permissions;

    public PermissionRequestDialog(Activity activity, List<String> permissions, Function2<? super List<String>, ? super Boolean, Unit> onGet, Function0<Unit> onDenied) {
        super(activity);
        this.activity = activity;
        this.permissions = permissions;
        // Unchecked cast that drops the wildcard bounds so the field can be invoked with a
        // concrete list and Boolean; it holds because the function only ever receives values of
        // those types.
        this.onGranted = (Function2<List<String>, Boolean, Unit>) (Function2) onGet;
        this.onDenied = onDenied;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Function2<List<String>, Boolean, Unit> getOnGranted() {
        return this.onGranted;
    }

    public final Function0<Unit> getOnDenied() {
        return this.onDenied;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nc_camera_dialog_permission_request);
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.save_permission);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(ViewIds.camera_permission);
        TextView textView = (TextView) findViewById(ViewIds.agree);
        TextView textView2 = (TextView) findViewById(ViewIds.disagree);
        // A row is touched only when its permission is in the list and the view exists in the
        // layout; other permissions in the list get no row of their own.
        if (this.permissions.contains("android.permission.READ_EXTERNAL_STORAGE") && linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (this.permissions.contains("android.permission.CAMERA") && linearLayout2 != null) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        if (textView != null) {
            textView.setOnClickListener(view -> onAgreeClicked(this, view));
        }
        if (textView2 != null) {
            textView2.setOnClickListener(view -> onDisagreeClicked(this, view));
        }
    }

    public static final void onAgreeClicked(PermissionRequestDialog this$0, View it) {
        final ConfigRegistrarThree registrar = ConfigRegistrarThree.with(this$0.activity);
        registrar.permissions(this$0.permissions);
        final PermissionRequestDialog dialog = this$0;
        registrar.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The granted list and the all flag from the library are passed on unchanged, with
                // the flag boxed for the Kotlin function.
                dialog.getOnGranted().invoke(permissions, Boolean.valueOf(all));
                dialog.dismiss();
            }

            @Override
            public void onDenied(List<String> permissions, boolean all) {
                dialog.getOnDenied().invoke();
                dialog.dismiss();
            }
        });
    }

    public static final void onDisagreeClicked(PermissionRequestDialog this$0, View it) {
        // Nothing is requested from the system on this path.
        this$0.onDenied.invoke();
        this$0.dismiss();
    }
}
