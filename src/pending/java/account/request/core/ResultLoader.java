package account.request.core;

import account.sdk.main.request.ApiException;

public interface ResultLoader<T> {
    public T load(final boolean b, final String s) throws ApiException;
}
