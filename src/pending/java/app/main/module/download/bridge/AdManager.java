/*
 * Receives SyncFacade messages and events and also acts as a result callback; messages are
 * forwarded to VipManager.instance.report, while events are walked entry by entry, with each
 * per-entry exception caught so one bad entry does not stop the loop.
 */
package app.main.module.download.bridge;

import android.text.TextUtils;

import java.util.Map;

import ad.config.core.VipManager;
import app.broadcast.model.SyncFacade;
import app.cache8.AppContext;
import app.mdid.supplier.ResultCallback;

public class AdManager implements SyncFacade.MessageSink, SyncFacade.EventHandler, ResultCallback {
    @Override
    public void onEvent(String scope, Map<String, String> params) {
        // A null or empty map is ignored.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    if (!AppContext.isEnabled()) {
                    } else if (!scope.equalsIgnoreCase("main")) {
                    } else if (TextUtils.isEmpty(entry.getKey())) {
                    } else {
                        TextUtils.equals(entry.getKey(), "ZGpEn2H");
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onMessage(String event) {
        // Null events are dropped before reaching VipManager.
        if (event == null) {
            return;
        }
        VipManager.instance.report(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
    }
}
