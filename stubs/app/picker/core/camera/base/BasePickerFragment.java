// Stand-in: PictureSelector's PictureCommonFragment (the picker pages' base), under the name the picker's camera page extends: camera capture into the media store, selection and result.
package app.picker.core.camera.base;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.model3.MediaItem2;
import app.picker.core.camera.permission.PermissionCallback;
import app.picker.core.camera.permission.PermissionNames;
import app.picker.core.camera.permission.PermissionUtils;

public abstract class BasePickerFragment extends Fragment {
    public static final int REQUEST_CAMERA = 909;
    public static final int REQUEST_GO_SETTING = 1102;
    public static final String EXTRA_RESULT_MEDIA = "extra_result_media";

    // The selector config: type is the choose mode (1 images).
    public static final class Config {
        public int type = 1;
    }

    public final Config mediaItem = new Config();
    public final ArrayList<MediaItem2> selected = new ArrayList<>();
    public Uri cameraUri;

    public abstract int getEmptyResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getEmptyResId() != 0 ? inflater.inflate(getEmptyResId(), container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    // Asks for the camera, then starts the system capture into a new media store entry.
    public void openCamera() {
        PermissionUtils.getInstance().requestPermissions(this, PermissionNames.CAMERA, new PermissionCallback() {
            @Override
            public void onGranted() {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cameraUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, REQUEST_CAMERA);
            }

            @Override
            public void onDenied() {
                onPermissionDenied(PermissionNames.CAMERA);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.getInstance().onRequestPermissionsResult(grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GO_SETTING) {
            onPermissionsResult(PermissionNames.permissions);
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraUri != null) {
            MediaItem2 media = new MediaItem2();
            media.setPath(cameraUri.toString());
            onItemClick(media);
        }
    }

    // Denied: the permissions are kept and the app's settings page opens; its return comes to onPermissionsResult.
    public void onPermissionDenied(String[] permissions) {
        PermissionNames.permissions = permissions;
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)), REQUEST_GO_SETTING);
    }

    public void onPermissionsResult(String[] permissions) {
    }

    public void onItemClick(MediaItem2 media) {
    }

    // Adds the item to the selection; 0 when added.
    public int checkMediaType(MediaItem2 media, boolean isSelected) {
        selected.add(media);
        return 0;
    }

    // Hands the selection to the host activity as its result, then closes.
    public void openPreview() {
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_MEDIA, selected));
        activity.finish();
    }

    public void closePicker() {
        if (getActivity() != null) getActivity().finish();
    }

    // The permission explanation bar; the app sets none.
    public void showLoading(boolean show, String[] permissions) {
    }
}
