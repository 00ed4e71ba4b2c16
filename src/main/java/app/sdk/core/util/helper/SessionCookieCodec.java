package app.sdk.core.util.helper;

import android.content.Context;
import android.text.TextUtils;

import app.cache.model.TaskRecord;
import errors.MessageException;

/** Adds the account's session (the token its login keeps) to a cookie. */
public class SessionCookieCodec {

    public static String composeCookie(Context context, TaskRecord record, String cookie) throws MessageException {
        if (record == null || TextUtils.isEmpty(record.token)) throw new MessageException("no session");
        String session = "token=" + record.token;
        return TextUtils.isEmpty(cookie) ? session : cookie + "; " + session;
    }
}
