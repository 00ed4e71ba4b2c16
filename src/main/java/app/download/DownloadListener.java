/*
 * Receives a download's events from Downloader: start, percent progress, then success or error for
 * the task.
 */
package app.download;

import app.downloader.core.ActivityHolder;

public interface DownloadListener {

        void onStart(ActivityHolder activityHolder);

        void onProgress(int progress);

        void onSuccess(ActivityHolder activityHolder);

        void onError(ActivityHolder activityHolder);
    }
