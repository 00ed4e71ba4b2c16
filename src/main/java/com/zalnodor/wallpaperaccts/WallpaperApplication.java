package com.zalnodor.wallpaperaccts;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's application: Tinker's application, handing the app's work to its delegate
 * com.ai.app.CameraApp. No patch is loaded.
 */
public class WallpaperApplication extends TinkerApplication {

    public WallpaperApplication() {
        super(ShareConstants.TINKER_DISABLE, "com.ai.app.CameraApp", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
