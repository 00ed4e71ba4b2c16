package app.sdk.core.util.helper;

import android.content.Context;
import android.text.TextUtils;

import app.cache.model.TaskRecord;
import errors.MessageException;

/** Adds the account's session to a cookie. */
public class SessionCookieCodec {

    public static String composeCookie(Context context, TaskRecord record, String cookie) throws MessageException {
        if (record == null || TextUtils.isEmpty(record.sessionToken)) throw new MessageException("no session");
        return TextUtils.isEmpty(cookie) ? record.sessionToken : cookie + "; " + record.sessionToken;
    }
}
