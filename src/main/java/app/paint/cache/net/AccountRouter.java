package app.paint.cache.net;

import org.json.JSONObject;

import kotlin.Unit;
import app.cache.net.EncodeException;
import app.cache.net.EntryListener;
import app.cache.net.api.ApiRequest;
import kotlin.jvm.functions.Function1;

/**
 * The AI painting calls: bodies and parsers as Kotlin functions, sent through ApiRequest.
 */
public final class AccountRouter {

    public static <T> T request(String url, Function1<? super JSONObject, ?> body,
            Function1<Object, ? extends T> parser) throws EncodeException {
        return ApiRequest.requestJson(url, it -> {
            body.invoke(it);
            return Unit.INSTANCE;
        }, parser::invoke);
    }

    public static <T> T upload(String url, String filePath, Function1<? super JSONObject, ?> body,
            EntryListener listener, Function1<Object, ? extends T> parser, boolean isMultipart)
            throws EncodeException {
        return ApiRequest.upload(url, filePath, it -> {
            body.invoke(it);
            return Unit.INSTANCE;
        }, listener, parser::invoke, isMultipart);
    }
}
