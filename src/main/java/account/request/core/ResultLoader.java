/*
 * Builds a typed result from a flag and a string, reporting failure through ApiException.
 */
package account.request.core;

import app.net.response2.ApiException;

public interface ResultLoader<T> {
    public T load(final boolean b, final String s) throws ApiException;
}
