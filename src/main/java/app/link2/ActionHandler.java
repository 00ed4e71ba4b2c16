/*
 * Contract for handlers that take a URL and report back whether they handled it, a status code and
 * data.
 */
package app.link2;

import android.content.Context;

public interface ActionHandler {

    interface ResultCallback {
        void onResult(boolean handled, int statusCode, Object data);
    }

    interface HandlerProvider {
        ActionHandler provide();
    }

    void handle(Context context, String url, ResultCallback callback);
}
