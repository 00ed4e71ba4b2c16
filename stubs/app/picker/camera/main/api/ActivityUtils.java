// Stand-in: PictureSelector's PictureSelectorEngine (the engines an app hands the picker), under the name the app's factory implements.
package app.picker.camera.main.api;

public interface ActivityUtils {
    AdRegistry getImageLoader();

    AccountAgent getAccountAgent();

    app.picker.camera.main.callback.AccountLoginAgent getLoginAgent();

    CopyDialog getCopyDialog();

    app.picker.camera.main.callback.HeaderUtils<app.model3.MediaItem2> getListener();

    AdHolder getAdHolder();

    app.picker.camera.main.vip.ActivityAttachListener getAttachListener();

    ActivityAttachHandler getActivityAttachListener();

    BlockCache getBlockCache();

    ActivityHolder getActivityHolder();
}
