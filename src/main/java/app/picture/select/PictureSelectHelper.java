package app.picture.select;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.picker.entity.MediaItem;
import app.picker.listener.OnResultCallback;

/**
 * Opens the gallery for one picture. The picked item goes to the callback as a one-item list,
 * a closed gallery as onCancel.
 */
public final class PictureSelectHelper {
    public static final PictureSelectHelper instance = new PictureSelectHelper();

    public final void openGallery(FragmentActivity activity, String title, OnResultCallback<MediaItem> callback) {
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("picture_select", new ActivityResultContracts.GetContent(), (Uri uri) -> {
            launcher[0].unregister();
            if (uri == null) {
                callback.onCancel();
                return;
            }
            MediaItem item = new MediaItem();
            item.setPath(uri.toString());
            ArrayList<MediaItem> result = new ArrayList<>();
            result.add(item);
            callback.onResult(result);
        });
        launcher[0].launch("image/*");
    }
}
