package account.request.core;

public interface RequestBuilder2<REQUEST> {
    public RequestTask build();
    public RequestBuilder2 tag(final String s);
    public RequestBuilder2 converter(final ThrowingFunction throwingFunction);
    public RequestBuilder2 callback(final RequestCallback requestCallback);
    public RequestBuilder2 resultLoader(final ResultLoader resultLoader);
    public RequestBuilder2 timeout(final int n);
    public RequestBuilder2 request(final REQUEST request);
}
