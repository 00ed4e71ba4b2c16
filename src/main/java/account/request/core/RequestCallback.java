/*
 * Request lifecycle hooks: start and finish notices, plus either a typed result or an error code
 * with a message.
 */
package account.request.core;

public interface RequestCallback<T> {
    public void onFinish();
    public void onStart();
    public void onSuccess(final T t);
    public void onError(final int n, final String s);
}
