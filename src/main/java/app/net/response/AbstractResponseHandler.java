/*
 * Base response handler that keeps the RequestHandler it is attached to and passes that handler's
 * tag to an overridable log hook.
 */
package app.net.response;

import app.client.network.RequestHandler;

public abstract class AbstractResponseHandler<T> implements ResponseHandler<T> {
    public RequestHandler handler;

    @Override
    public final void setHandler(RequestHandler requestHandler) {
        // Stored before log runs, so a log override can already call getHandler.
        handler = requestHandler;
        log(requestHandler.getTag());
    }

    public final RequestHandler getHandler() {
        return handler;
    }

    public void log(String activity) {
    }

}
