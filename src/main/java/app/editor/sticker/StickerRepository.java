package app.editor.sticker;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import app.editor.R;

/** The stickers shipped with the app. */
public final class StickerRepository {
    private StickerRepository() {
    }

    public static List<Sticker> loadStickers(Context context) {
        return Arrays.asList(new Sticker(R.drawable.adwm_camera_sticker_1), new Sticker(R.drawable.adwm_camera_sticker_2),
                new Sticker(R.drawable.adwm_camera_sticker_3), new Sticker(R.drawable.adwm_camera_sticker_4),
                new Sticker(R.drawable.adwm_camera_sticker_5), new Sticker(R.drawable.adwm_camera_sticker_6),
                new Sticker(R.drawable.adwm_camera_sticker_7), new Sticker(R.drawable.adwm_camera_sticker_8));
    }
}
