// Stand-in: the file download library's listener (renamed); its calls arrive on the main thread.
package app.downloader.core;

public abstract class CopyDialog {

    public void fetchStart(ActivityHolder task, int soFarBytes, int totalBytes) {
    }

    public void taskStart(ActivityHolder task) {
    }

    public void connected(ActivityHolder task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    public void progress(ActivityHolder task, int soFarBytes, int totalBytes) {
    }

    public void taskEnd(ActivityHolder task) {
    }

    public void fetchEnd(ActivityHolder task, int soFarBytes, int totalBytes) {
    }

    public void taskError(ActivityHolder task, Throwable e) {
    }

    public void cancelled(ActivityHolder task) {
    }
}
