package app.cache4;

import app.task.TaskItem;

// What the download engine reports about its tasks.
public interface EventCallback {

    void onCreate(long id);

    void onStart(long id);

    void onWait(TaskItem item);

    void onPaused(TaskItem item);

    void onProgress(TaskItem item);

    void onDownloadSuccess(TaskItem item);

    void onFailed(TaskItem item);

    void onCanceled(TaskItem item);

    void onDeleted(long id);
}
