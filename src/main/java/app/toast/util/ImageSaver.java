/*
 * Downloads an image URL into a newly created .jpg path and reports the outcome through toasts. A
 * null URL does nothing, and a null or empty path shows the failure toast without downloading. On
 * success the listener shows the success toast and then broadcasts a media-scanner intent for the
 * saved file. Any exception raised while sending that broadcast is captured into a failure result
 * instead of being thrown.
 */
package app.toast.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.ResultKt;
import AppConstants.Result;
import kotlin.Unit;
import app.downloader.core.ActivityHolder;
import app.download.DownloadListener;
import app.download.ActivityAttachListener;
import app.download.Downloader;
import app.util.FileUtils;
import app.cache8.AppContext;

public final class ImageSaver {
    public static final ImageSaver INSTANCE = new ImageSaver();

    public final void saveImage(final Context context, String url) {
        if (url == null) return;
        String path = FileUtils.createFilePath(".jpg");
        if (path == null) path = "";
        boolean isEmpty = path.length() == 0;
        if (isEmpty) {
            ToastMessenger.show(context, 2131887015);
        } else {
            // The download runs with the application context, while the toasts use the caller's
            // context captured by the listener.
            new Downloader(AppContext.getContext()).download(url, path, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    ActivityAttachListener.attach(this, progress);
                }

                @Override
                public void onStart(ActivityHolder task) {
                }

                @Override
                public void onSuccess(ActivityHolder task) {
                    // The success toast is shown before the task checks, so it appears even when
                    // the task or its target path is null and no scan is requested.
                    ToastMessenger.show(context, 2131887014);
                    if (task == null) return;
                    String targetFilePath = task.getTargetFilePath();
                    if (targetFilePath == null) return;
                    Object unit;
                    // The outcome is wrapped as Unit on success or as a failure built from the
                    // throwable, and is then passed to consume.
                    try {
                        Result.Companion companion = Result.companion;
                        // 通知媒体库扫描新保存的图片
                        Uri uri = Uri.fromFile(new File(targetFilePath));
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(uri);
                        AppContext.getContext().sendBroadcast(intent);
                        unit = Unit.INSTANCE;
                        Result.success(unit);
                    } catch (Throwable throwable) {
                        Result.Companion companion2 = Result.companion;
                        unit = ResultKt.createFailure(throwable);
                        Result.success(unit);
                    }
                    Result.consume(unit);
                }

                @Override
                public void onError(ActivityHolder task) {
                    ToastMessenger.show(context, 2131887015);
                }
            });
        }
    }
}
