// Stand-in: PictureSelector's ImageEngine (how the picker loads pictures), under the name the app's loader implements.
package app.picker.camera.main.api;

import android.content.Context;
import android.widget.ImageView;

public interface AdRegistry {
    void load(Context context, String url, ImageView imageView);

    void loadSized(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);

    void loadSimple(Context context, String url, ImageView imageView);

    void loadBitmap(Context context, String url, ImageView imageView);

    void pause(Context context);

    void resume(Context context);
}
