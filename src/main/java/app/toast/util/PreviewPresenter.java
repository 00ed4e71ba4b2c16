/*
 * Advances the stored "PreviewModel" int by one step of a three-value cycle, writes it back, then
 * posts an UpdatePreviewModelMsg through AdManager.
 */
package app.toast.util;

import android.content.Context;

import app.model.entity.UpdatePreviewModelMsg;
import common.queue.message.AdManager;

public final class PreviewPresenter {
    public static final PreviewPresenter INSTANCE = new PreviewPresenter();

    public final void saveModel(Context context) {
        int value = INSTANCE.convert(PreferenceHelper.INSTANCE.getInt(context, "PreviewModel"));
        PreferenceHelper.INSTANCE.putInt(context, "PreviewModel", value);
        AdManager.getInstance().post(new UpdatePreviewModelMsg(false, 1, null));
    }

    /**
     * Steps 0 to 1, 1 to 2 and 2 back to 0; any other stored value, such as -1 or 5, also becomes
     * 0.
     */
    public final int convert(int value) {
        switch(value) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }
}
