/*
 * Builds a key=value query string from a map and signs or verifies it through RsaSigner, using the
 * charset from CharsetConfig.
 */
package app.calendar;

import java.util.Map;

import base.core.util.CharsetConfig;
import base.core.util.text.ActivityHolder;

public class SignParams {
    /**
     * Joins entries in the map's own iteration order, so a LinkedHashMap {a=1, b=2} gives
     * "a=1&b=2". Signer and verifier therefore need maps that iterate in the same order. Null
     * params give an empty query.
     */
    public static String buildQuery(Map<String, String> params) {
        if (null == params) {
            return "";
        }

        StringBuffer query = new StringBuffer();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append(entry.getKey());
            query.append("=");
            query.append(entry.getValue());
            query.append("&");
        }

        String content = query.toString();

        if (content.endsWith("&")) {
            // Drops the trailing separator the loop leaves after the last entry.
            content = ActivityHolder.trimSuffix(content, "&");
        }

        return content;
    }

    public static String signParams(Map<String, String> params, String privateKey) throws IllegalArgumentException, IllegalAccessException {
        // Removes the signature entry from the caller's map first, so it is not part of the signed
        // text; the map must allow removal.
        params.remove("signature");
        return RsaSigner.signContent(buildQuery(params), CharsetConfig.Holder.CHARSET, privateKey);
    }

    public static boolean verifyParams(Map<String, String> params, String publicKey, String signed) throws IllegalArgumentException {
        params.remove("signature");
        return RsaSigner.verifyContent(buildQuery(params), CharsetConfig.Holder.CHARSET, publicKey, signed);
    }
}
