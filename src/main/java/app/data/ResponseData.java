/*
 * Mutable holder for one parsed response's header map, token, code and message, all set once by
 * the constructor.
 */
package app.data;

import java.util.HashMap;

public class ResponseData {

    public HashMap<String, String> headers;

    public String token;

    public int code;

    public String message;

    /**
     * The trailing short argument is accepted but not stored.
     */
    public ResponseData(HashMap<String, String> hashMap, String str, int i, String str2, short s) {
        this.headers = hashMap;
        this.token = str;
        this.code = i;
        this.message = str2;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
