/*
 * Contract for turning an OkHttp Response into a Result, and attaching a RequestHandler.
 */
package app.net.response;

import okhttp3.Response;

import app.client.Result;

import app.client.network.RequestHandler;

public interface ResponseHandler<T> {

    Result<T> parse(Response res);

    void setHandler(RequestHandler requestHandler);
}
