package app.camera.home.impl;

import app.cache8.AppContext;
import config.provider.ConfigLoader;

/**
 * Whether the ad SDK's config lets a plugin start: its key's flag, on unless set to 0.
 */
public final class FlagUtils {
    public static boolean isAllowed(final ConfigLoader<?, ?> config) {
        return JsonConfigStore.getInstance(AppContext.getContext()).getInt(config.getKey(), 1) == 1;
    }
}
