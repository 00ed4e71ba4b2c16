/*
 * Response-side interceptor that passes the full body text to parse and returns the same response
 * object.
 */
package app.net.response2;

import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

import app.camera.home.StringDecryptor;
import account.request.core.ThrowingFunction;

public abstract class ResponseInterceptor implements ThrowingFunction<Request, Response> {

	@Override
	public Response applyReverse(Response response) throws Exception {
		// A null response still reaches parse, with null, so subclasses must handle that case.
		if (null == response) {
			parse(null);
			return null;
		}
		BufferedSource source = response.body().source();
		Buffer buffer = null;
		try {
			// Asks for Long.MAX_VALUE bytes so the whole body is buffered before it is read.
			source.request(9223372036854775807L);
			buffer = source.buffer();
			// read from a copy so the body itself stays unconsumed
			parse(buffer.clone().readString(Charset.forName(StringDecryptor.decrypt(""))));
		} finally {
			if (null != buffer) {
				buffer.close();
			}
		}
		return response;
	}

	public abstract String parse(String body) throws Exception;

}
