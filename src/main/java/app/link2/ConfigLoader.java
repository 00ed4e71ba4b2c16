/*
 * Loads broadcast items once per request, turns each item into a DownloadInfo and delivers the
 * list to the caller's callback on the UI thread. One shared instance gates requests with the
 * loading flag, which is cleared only inside the UI-thread callbacks.
 */
package app.link2;

import android.content.Context;
import android.os.Bundle;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.client.Result;
import app.broadcast.model.BroadcastHelper;
import app.broadcast.model.ItemWrapper;

import app.download2.DownloadInfo;

import app.image4.NeptuneSender;
import app.image4.AnalyticsBundles;

public class ConfigLoader implements ActionHandler {

    /**
     * Set while a load is pending. It is volatile because the UI thread clears it while handle,
     * which is synchronized, reads it.
     */
    public volatile boolean loading;
    public static ConfigLoader instance;

    public synchronized static ConfigLoader getInstance() {

        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }

        return instance;

    }

    @Override
    public synchronized void handle(final Context context, final String url, final ResultCallback callback) {

        // Ignore requests while a load is still in progress
        if (loading) {
            // The dropped request's callback is never invoked, so callers get no result for it.
            return;
        }

        // Set before the asynchronous load starts, so any later handle call returns early until a
        // UI-thread callback resets it.
        loading = true;

        BroadcastHelper.load(context, new BroadcastHelper.Callback2() {
            @Override
            public void onResult(final Result result) {

                if (result != null) {

                    // Items are read back from BroadcastHelper, not from result, which signals
                    // only that the load finished and carries its code.
                    List<ItemWrapper> items = BroadcastHelper.getItems(context);
                    final List<DownloadInfo> infos = new ArrayList<>();
                    for (ItemWrapper item : items) {
                        DownloadInfo info = new DownloadInfo(item);
                        infos.add(info);
                    }

                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {

                            int code = result.code;
                            // A code of 0 counts as handled. Any other code, for example 3,
                            // reports handled=false with code 3 but still passes the converted
                            // list.
                            callback.onResult(code == 0, code, infos);
                            loading = false;


                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);

                } else {

                    // A null result is recorded as an analytics event for this URL before the
                    // failure is reported to the callback with code -1 and null data.
                    Bundle bundle = AnalyticsBundles.finish(url, -1, 0, 0,false,0);
                    NeptuneSender.send(67297653, bundle, true);

                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            callback.onResult(false, -1, null);
                            loading = false;

                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);

                }
            }
        });
    }
}
