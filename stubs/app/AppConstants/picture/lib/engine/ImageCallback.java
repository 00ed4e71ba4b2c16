// Stand-in: PictureSelector's CropFileEngine (the app starts the crop page), under the name the app's picker setup implements.
package app.AppConstants.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface ImageCallback {
    void onResult(Fragment fragment, Uri source, Uri destination, ArrayList<String> items, int requestCode);
}
