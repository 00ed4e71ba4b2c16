/*
 * Supplies the picker's components as an ActivityUtils implementation. The image loader is the
 * shared ImageLoader instance, and the login agent maps account type codes to icon resources. The
 * selection listener ignores cancel and selection events. The account agent, copy dialog, ad
 * holder, both attach listeners, block cache and activity holder are all returned as null, so
 * callers of those getters receive no component.
 */
package app.image;

import android.content.Context;

import java.util.ArrayList;

import app.picker.camera.main.api.AdRegistry;
import app.picker.camera.main.api.AccountAgent;
import app.picker.camera.main.api.AdHolder;
import app.picker.camera.main.api.BlockCache;
import app.picker.camera.main.api.ActivityHolder;
import app.picker.camera.main.api.CopyDialog;
import app.picker.camera.main.callback.HeaderUtils;
import app.picker.camera.main.callback.AccountLoginAgent;
import app.picker.camera.main.api.ActivityUtils;
import app.model3.MediaItem2;

public class DefaultImageComponentFactory implements ActivityUtils {
    @Override
    public AdRegistry getImageLoader() {
        // Every call returns the one instance held by ImageLoader's holder class, not a new
        // loader.
        return ImageLoader.getInstance();
    }

    @Override
    public AccountAgent getAccountAgent() {
        return null;
    }

    @Override
    public AccountLoginAgent getLoginAgent() {
        // A new stateless agent is created on each call, so agents from separate calls behave
        // identically.
        return new AccountLoginAgent() {
            // Resource for the given type, or 0 if there is none
            @Override
            public int getIconRes(Context context, int i) {
                // Only codes 1, 2, 3, 6, 7 and 9 have a resource; for example, i == 4 fails every
                // equality check, reaches the i != 9 test and returns 0.
                if (i == 1) {
                    return 2131559729;
                }
                if (i == 2) {
                    return 2131559728;
                }
                if (i == 3) {
                    return 2131559730;
                }
                if (i == 6) {
                    return 2131559725;
                }
                if (i == 7) {
                    return 2131559732;
                }
                if (i != 9) {
                    return 0;
                }
                return 2131559731;
            }
        };
    }

    @Override
    public CopyDialog getCopyDialog() {
        return null;
    }

    @Override
    public HeaderUtils<MediaItem2> getListener() {
        // Both callbacks have empty bodies, so a cancelled pick and any list of selected
        // MediaItem2 items are dropped without effect.
        return new HeaderUtils<MediaItem2>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(ArrayList<MediaItem2> arrayList) {
            }
        };
    }

    @Override
    public AdHolder getAdHolder() {
        // Like the other null-returning getters, this gives callers nothing to attach or show.
        return null;
    }

    @Override
    public app.picker.camera.main.vip.ActivityAttachListener getAttachListener() {
        return null;
    }

    @Override
    public app.picker.camera.main.api.ActivityAttachHandler getActivityAttachListener() {
        return null;
    }

    @Override
    public BlockCache getBlockCache() {
        return null;
    }

    @Override
    public ActivityHolder getActivityHolder() {
        return null;
    }
}
