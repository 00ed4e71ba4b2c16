/*
 * Copies each entry of the identity map for a context onto an OkHttp request builder as headers.
 */
package app.client;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;

import app.cache8.IdentityUtil;

public class HeaderInjector {
    public static void inject(Context context, Request.Builder headers) {
        for (Map.Entry<String, String> header : IdentityUtil.getIdentityMap(context).entrySet()) {
            // addHeader appends, so an existing header with the same name is kept alongside.
            headers.addHeader(header.getKey(), header.getValue());
        }
    }
}
