// Stand-in: PictureSelector's PictureSelectionModel, under the name the app's picker setup calls; its gallery page is not in the build, so launch opens the system's picker (the host) and hands back what was picked, at most maxSelect.
package app.AppConstants.picture.lib.basic;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.AppConstants.picture.lib.engine.ImageCallback;
import app.AppConstants.picture.lib.entity.MediaItem2;
import app.AppConstants.picture.lib.interfaces.HeaderUtils;
import app.AppConstants.picture.lib.interfaces.PermissionDelegate;
import app.AppConstants.picture.lib.interfaces.PermissionResult;
import app.AppConstants.picture.lib.style.PickerOptions;
import app.picker.camera.main.api.AdRegistry;

public final class SelectionModel {
    // PictureSelector's OnPermissionDeniedListener.
    public interface DeniedHandler {
        void onDenied(Fragment fragment, String[] permissions, int requestCode, PermissionResult result);
    }

    private final Activity activity;
    public final int chooseMode;
    public AdRegistry imageEngine;
    public int maxSelect = 1;
    public PickerOptions options;
    public int mode;
    public boolean showCamera;
    public boolean multiSelect;
    public ImageCallback cropEngine;
    public PermissionDelegate delegate;
    public DeniedHandler deniedHandler;

    SelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public void setListener(AdRegistry imageEngine) { this.imageEngine = imageEngine; }
    public void setMaxSelect(int maxSelect) { this.maxSelect = maxSelect; }
    public void setOptions(PickerOptions options) { this.options = options; }
    public void setMode(int mode) { this.mode = mode; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setMultiSelect(boolean multiSelect) { this.multiSelect = multiSelect; }
    public void setHolder(ImageCallback cropEngine) { this.cropEngine = cropEngine; }
    public void setDelegate(PermissionDelegate delegate) { this.delegate = delegate; }
    public void setResultHandler(DeniedHandler deniedHandler) { this.deniedHandler = deniedHandler; }

    public void launch(HeaderUtils<MediaItem2> listener) {
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("picture_selection",
                new ActivityResultContracts.GetMultipleContents(), (List<Uri> uris) -> {
                    launcher[0].unregister();
                    if (uris == null || uris.isEmpty()) {
                        listener.onCancel();
                        return;
                    }
                    ArrayList<MediaItem2> result = new ArrayList<>();
                    for (Uri uri : uris.subList(0, Math.min(uris.size(), multiSelect ? maxSelect : 1))) {
                        MediaItem2 item = new MediaItem2();
                        item.setPath(uri.toString());
                        result.add(item);
                    }
                    listener.onResult(result);
                });
        launcher[0].launch("image/*");
    }
}
