/*
 * Starts one download through the DownloadManager singleton and turns the task's low-level events
 * into DownloadListener calls. download() builds an adapter over CopyDialog, creates a task for
 * the URL, points it at the save folder, attaches the adapter, keeps the task in the task field
 * and starts it. Byte counts become a whole-number percentage for onProgress. The end of the task
 * becomes onSuccess or onError, depending on whether the task ends up with a filename.
 */
package app.download;

import android.content.Context;

import app.downloader.core.ActivityHolder;

import app.downloader.core.CopyDialog;

import app.downloader.core.DownloadManager;

public final class Downloader {

    public final Context context;

    /**
     * Holds the most recently started task; each download() call replaces it, so only the last one
     * stays reachable here.
     */
    public ActivityHolder task;

    public Downloader(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int download(String downloadUrl, String saveFolder, final DownloadListener callback) {
        // The adapter forwards only start, progress, error and end to the callback; connected
        // defers to the base class, and cancel and fetch events reach no callback.
        CopyDialog listener = new CopyDialog() {
            @Override
            public void connected(ActivityHolder task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }

            @Override
            public void progress(ActivityHolder task, int currentBytes, int totalBytes) {
                // A zero total would divide by zero, so such events are dropped; otherwise 50 of
                // 200 bytes reports 25.
                if(totalBytes == 0) return;
                // widened to long so large downloads do not overflow the percentage
                callback.onProgress((int) (currentBytes * 100L / totalBytes));
            }

            @Override
            public void taskStart(ActivityHolder activityHolder) {
                System.currentTimeMillis();
                callback.onStart(activityHolder);
            }

            @Override
            public void fetchStart(ActivityHolder activityHolder, int currentBytes, int totalBytes) {
            }

            @Override
            public void cancelled(ActivityHolder activityHolder) {
            }

            @Override
            public void taskError(ActivityHolder activityHolder, Throwable throwable) {
                callback.onError(activityHolder);
            }

            @Override
            public void fetchEnd(ActivityHolder activityHolder, int currentBytes, int totalBytes) {
            }

            @Override
            public void taskEnd(ActivityHolder activityHolder) {
                // A null task still produces an onError call, with a null holder, so callers of
                // onError must accept null.
                if (activityHolder == null) {
                    callback.onError(null);
                }
                if (activityHolder != null) {
                    // Success depends only on the task having a filename when it ends; a task
                    // without one is reported as an error.
                    if (activityHolder.getFilename() == null) {
                        callback.onError(activityHolder);
                    } else {
                        callback.onSuccess(activityHolder);
                    }
                }
            }
        };
        ActivityHolder activityHolder = DownloadManager.getInstance().create(downloadUrl);
        // Path and listener are set before start() is called, and the method returns whatever
        // start() returns.
        activityHolder.setPath(saveFolder);
        activityHolder.setListener(listener);
        this.task = activityHolder;
        return activityHolder.start();
    }

}
