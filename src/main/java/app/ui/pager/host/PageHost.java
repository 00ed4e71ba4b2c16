package app.ui.pager.host;

import ads.mediation.sdk.listener.AdCallback;
import app.ads.callback.listener.AdManager;
import app.ads.overlay.StackHelper;

/**
 * What a native ad's full-screen page is opened with (PageRegistry, by placement id): the loaded ad, its template,
 * the caller to tell of its dismissal and the ad's manager.
 */
public class PageHost {
    public StackHelper params;
    public String template = "";
    public AdCallback callback;
    public AdManager adManager;

    public String getTemplate() {
        return template;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public void release() {
        params = null;
        callback = null;
        adManager = null;
    }
}
