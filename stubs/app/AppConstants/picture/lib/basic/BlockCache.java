// Stand-in: PictureSelector's PictureSelector (create(activity).openGallery(mode)), under the name the app's picker setup calls.
package app.AppConstants.picture.lib.basic;

import android.app.Activity;

public final class BlockCache {
    private final Activity activity;

    private BlockCache(Activity activity) {
        this.activity = activity;
    }

    public static BlockCache getInstance(Activity activity) {
        return new BlockCache(activity);
    }

    // mode 1: images.
    public SelectionModel create(int mode) {
        return new SelectionModel(activity, mode);
    }
}
