/*
 * A fluent builder for a RequestTask: each setter returns a builder so calls can chain, and build
 * creates the task from the collected settings.
 */
package account.request.core;

public interface RequestBuilder2<REQUEST> {
    public RequestTask build();
    public RequestBuilder2 url(final String s);
    public RequestBuilder2 interceptor(final ThrowingFunction throwingFunction);
    public RequestBuilder2 callback(final RequestCallback requestCallback);
    public RequestBuilder2 resultLoader(final ResultLoader resultLoader);
    public RequestBuilder2 method(final int n);
    public RequestBuilder2 body(final Object request);
}
