/*
 * Applies a new status to a stored download record, then adds a history entry built from the
 * record's hash and that status.
 */
package app.download2;

import android.content.Context;

public class DownloadRecordUpdater {

    public static void update(Context context, String key, int status, boolean insert) {
        HistoryStore historyStore = HistoryStore.getInstance(context);
        DownloadInfo downloadInfo = Photo.load(context, key);
        // Rebuild the record with the new status when it changed.
        if (downloadInfo.status != status) {
            // DownloadInfo fields are final, so building a new instance is the only way to change
            // status. All other fields, including time, are carried over, and normalizing the
            // already normalized text again changes nothing.
            downloadInfo = new DownloadInfo(key, downloadInfo.path, status, downloadInfo.title, downloadInfo.flags, downloadInfo.dirPath, downloadInfo.fileName, downloadInfo.thumb, downloadInfo.description, downloadInfo.extra, downloadInfo.cookie, downloadInfo.referer, downloadInfo.content, downloadInfo.md5, downloadInfo.sign, downloadInfo.iconUrl, downloadInfo.packageName, downloadInfo.label, downloadInfo.version, downloadInfo.time);
        }
        // When the status was already equal, the loaded record is hashed unchanged.
        HistoryStore.Entry entry = HistoryStore.create(key, Photo.hashOf(downloadInfo), status);
        if (insert) {
            historyStore.add(entry);
        } else {
            historyStore.add(entry);
        }
    }
}
