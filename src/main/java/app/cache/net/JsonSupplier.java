package app.cache.net;

import android.content.Context;

import org.n.account.parts.api.AccountPartApi;

import account.AccountApiHolder;

/**
 * The account's session cookie for upload requests, composed by the registered account part.
 */
public final class JsonSupplier {

    public static final JsonSupplier INSTANCE = new JsonSupplier();

    public static JsonSupplier instance() {
        return INSTANCE;
    }

    /**
     * Gives "" when no account part is registered or it cannot compose a cookie, so the Cookie
     * header is always set.
     */
    public String getCookie(Context context, String requestInfo) {
        AccountPartApi api = AccountApiHolder.apiRef.get();
        if (api == null) {
            return "";
        }
        try {
            String cookie = api.composeCookieWithSession(requestInfo);
            return cookie == null ? "" : cookie;
        } catch (Exception e) {
            return "";
        }
    }
}
