/*
 * Runs the camera-only picker: on first creation it either opens the camera straight away or asks
 * for permissions and opens it once they are granted. Permission results arrive in
 * onPermissionsResult, which lets a shared HandlerHolder.delegate decide when one is set and
 * otherwise checks the camera or storage permission itself. A cancelled camera result, a denial or
 * a rejected item closes the picker. Each permission result resets the static
 * PermissionNames.permissions array.
 */
package app.picker.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.picker.core.camera.base.BasePickerFragment;
import app.picker.core.camera.handler.HandlerHolder;
import app.model3.MediaItem2;
import app.picker.core.camera.permission.PermissionCallback;
import app.picker.core.camera.permission.PermissionNames;
import app.picker.core.camera.permission.PermissionUtils;
import app.picker.core.camera.task.PermissionDelegate;
import app.picker.core.camera.util.PermissionChecker2;
import app.picker.core.camera.util.ToastUtil;

/**
 * Camera-only picker screen: requests the needed permissions, then opens the camera.
 */

public class CameraFragment extends BasePickerFragment {
    public static final String TAG = CameraFragment.class.getSimpleName();

    /**
     * Sets no arguments, so the fragment relies on state from BasePickerFragment rather than on a
     * Bundle.
     */
    public static CameraFragment newInstance() {
        CameraFragment cameraFragment = new CameraFragment();
        return cameraFragment;
    }

    @Override
    public int getEmptyResId() {
        return Res.ps_empty;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel is handled here; any other result code is left to the superclass.
        if (resultCode == Activity.RESULT_CANCELED) {
            closePicker();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved state means the fragment was recreated, and skipping this block stops the camera
        // from opening a second time.
        if (savedInstanceState == null) {
            // When this check passes, the camera opens without asking for anything here.
            if (PermissionChecker2.isSupported()) {
                openCamera();
            } else {
                // The permission list depends on the inherited mediaItem's type, so mediaItem must
                // be set before the view is created.
                final String[] permissions = PermissionNames.getPermissions(mediaItem.type);
                PermissionUtils.getInstance().requestPermissions(CameraFragment.this,
                        permissions, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                openCamera();
                            }

                            @Override
                            public void onDenied() {
                                onPermissionDenied(permissions);
                            }
                        });
            }
        }
    }

    @Override
    public void onItemClick(MediaItem2 media) {
        // Only a result of 0 opens the preview; any other value closes the picker.
        if (checkMediaType(media, false) == 0) {
            openPreview();
        } else {
            closePicker();
        }
    }

    @Override
    public void onPermissionsResult(String[] permissions) {
        showLoading(false, null);

        final PermissionDelegate permissionDelegate = HandlerHolder.delegate;
        boolean granted;
        if (permissionDelegate != null) {
            // A registered delegate fully replaces the built-in checks below.
            granted = permissionDelegate.handle(
                    CameraFragment.this,
                    permissions);
        } else {
            granted = PermissionUtils.hasCameraPermission(getContext());
            if (!PermissionChecker2.isSupported()) {
                // This overwrites the camera result rather than combining it, so when the check is
                // unsupported only storage decides.
                granted = PermissionUtils.hasStoragePermission(getContext());
            }
        }

        if (granted) {
            openCamera();
        } else {
            // The camera toast wins if both permissions are missing. If both are granted but the
            // delegate still refused, no toast is shown and the picker simply closes.
            if (!PermissionUtils.hasCameraPermission(getContext())) {
                ToastUtil.showToast(getContext(),
                        getString(StringRes2.ps_camera));
            } else if (!PermissionUtils.hasStoragePermission(getContext())) {
                ToastUtil.showToast(getContext(),
                        getString(StringRes2.ps_jurisdiction));
            }
            closePicker();
        }
        // The reset runs on both the granted and the refused path, so a later request starts from
        // an empty list.
        PermissionNames.permissions = new String[]{};
    }
}
