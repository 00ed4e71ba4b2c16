package app.client.network;

import android.content.Context;

// A cloud SDK request: its context and the tag it is sent under.
public abstract class RequestHandler {
    public final Context context;
    public final String tag;

    public RequestHandler(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public final Context getContext() {
        return context;
    }

    public final String getTag() {
        return tag;
    }
}
