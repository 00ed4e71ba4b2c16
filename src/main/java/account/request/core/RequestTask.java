/*
 * A request that execute runs, and that toBuilder turns back into a builder.
 */
package account.request.core;

public interface RequestTask<T> {
    public void execute();
    public RequestBuilder2<T> toBuilder();
}
