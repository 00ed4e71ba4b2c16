/*
 * Sends signed POST requests to a JSON API and turns the reply into a value of the caller's type.
 * requestJson and requestJsonChecked build a JSON payload from the shared baseInfoProvider plus
 * the caller's fillPayload, sign it with an MD5 of its text and send it through
 * HttpRequestManager. upload instead posts the same fields as a multipart form signed by sign,
 * optionally with a file and progress reports. Each path checks connectivity, maps failures to an
 * EncodeException carrying a negative code or the server's own code, requires the reply's code to
 * be 1, and hands its data to parseData.
 */
package app.cache.net.api;

import android.util.ArrayMap;

import java.io.File;
import java.io.FilterInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.info.resources.AdManager;
import app.cache.net.EncodeException;
import app.cache.net.EntryListener;
import app.cache.net.HttpRequestManager;
import app.cache.net.JsonSupplier;
import app.cache.net.OkHttpClientHolder;
import app.cache.net.ProgressLiveData;
import app.cache.net.ProgressRequestBody;
import app.cache.net.StreamUtils;
import app.util.Md5Utils;

import app.cache8.AppContext;
import app.network.info.NetworkUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import AppConstants.text.PhotoDelegate;
import kotlin.text.StringsKt;

public final class ApiRequest {

	/**
	 * Shared by all three request methods; each reads it once into a local, so a change through
	 * setBaseInfoProvider between the null check and the invoke cannot hit a null.
	 */
	public static Function0<? extends JSONObject> baseInfoProvider;
	/**
	 * Only requestJson and requestJsonChecked consult it; upload takes its cookie from
	 * JsonSupplier instead.
	 */
	public static Function1<? super String, String> cookieProvider;

	public static final void setBaseInfoProvider(
			Function0<? extends JSONObject> provider) {
		baseInfoProvider = provider;
	}

	public static final void setCookieProvider(
			Function1<? super String, String> provider) {
		cookieProvider = provider;
	}

	/**
	 * Throws EncodeException with -992 when offline, -998 when the transport rejects its
	 * arguments, -996 for a null result, -993 for a non-200 status, -997 for a missing body, -995
	 * for unparseable JSON, -994 for missing data or a null parse, and otherwise the server's code
	 * whenever it is not 1.
	 */
	public static final <T> T requestJson(String url,
			Function1<? super JSONObject, Unit> fillPayload,
			Function1<Object, ? extends T> parseData) throws EncodeException {
		try {
			if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
				throw new EncodeException(-992, AppContext.getContext().getString(AdManager.no_network));
			}

			JSONObject payload = new JSONObject();
			JSONObject base_info;
			Function0<? extends JSONObject> holder = baseInfoProvider;
			if (holder != null && (base_info = holder.invoke()) != null) {
				payload.put("base_info", base_info);
			}
			// fillPayload runs after base_info is set, so it can add keys or overwrite base_info
			// before the payload is signed.
			fillPayload.invoke(payload);

			// The signature covers the same UTF-8 text that is sent as the body below, because the
			// payload is not changed between the two toString calls.
			String signature = Md5Utils.md5(payload.toString().getBytes(Charsets.UTF_8));

			ArrayMap<String, String> headers = new ArrayMap<>();
			Function1<? super String, String> cookieCallback = cookieProvider;
			if (cookieCallback != null) {
				// The provider receives the signature parameter in name=value form and may return
				// null, in which case no Cookie header is sent.
				String cookieValue = cookieCallback.invoke("tuctucaremac=" + signature);
				if (cookieValue != null) {
					headers.put("Cookie", cookieValue);
				}
			}
			// Appends the signature as the query string, in the same name=value form handed to the
			// cookie provider.
			String finalUrl = url + "?tuctucaremac=" + signature;

			HttpRequestManager.HttpResult result;
			try {
				System.currentTimeMillis();
				result = HttpRequestManager.getInstance().request(finalUrl,
						payload.toString().getBytes(Charsets.UTF_8),
						1, headers);
				if (result == null) {
					throw new EncodeException(-996, "exception on requestSync get null");
				}
			} catch (IllegalArgumentException e) {
				throw new EncodeException(-998, "exception on requestSync: " + e.getMessage());
			}

			// Only exactly 200 passes; any other status, including other 2xx codes, becomes -993
			// with the status as the message.
			if (result.code != 200) {
				throw new EncodeException(-993, String.valueOf(result.code));
			}

			String responseText;
			try {
				if (false) {
					// keeps the checked catch below legal
					throw (UnsupportedEncodingException) null;
				}
				byte[] dataRaw = result.data;
				responseText = dataRaw == null ? null : new String(dataRaw, Charsets.UTF_8);
				// A null data array is the only way to reach -997, since decoding with a fixed
				// UTF-8 charset does not throw.
				if (responseText == null) {
					throw new EncodeException(-997, "dataRawBytes is null");
				}
			} catch (UnsupportedEncodingException e) {
				throw new EncodeException(-995, "exception on convert response stream to utf-8 string");
			}

			JSONObject json;
			try {
				json = new JSONObject(responseText);
			} catch (JSONException e) {
				throw new EncodeException(-995, "exception on parse response json");
			}

			// A missing code reads as 0 and so fails; logId is read before the check but only used
			// on success.
			int code = json.optInt("code");
			String sessionId = json.optString("logId");
			if (code != 1) {
				// 44007 also posts true to ProgressLiveData before the failure is thrown, so
				// observers are notified even though the caller gets an exception.
				if (code == 44007) {
					ProgressLiveData.INSTANCE.postValue(Boolean.TRUE);
				}
				throw new EncodeException(code, json.optString("message"));
			}

			// opt returns null only when the key is absent, so any present value, including
			// arrays, scalars and JSON null, reaches parseData.
			Object data = json.opt("data");
			if (data == null) {
				throw new EncodeException(-994, "return data not contains data");
			}

			// Only object data gets session_id, copied from logId; a missing logId gives an empty
			// string.
			if (data instanceof JSONObject) {
				((JSONObject) data).put("session_id", sessionId);
			}

			T parsed = parseData.invoke(data);
			if (parsed == null) {
				throw new EncodeException(-994, "return parse result is null");
			}
			return parsed;
		} catch (Throwable t) {
			// Every throwable, EncodeException included, is rethrown unchanged, so a JSONException
			// from one of the puts escapes unwrapped.
			throw rethrow(t);
		}
	}

	/**
	 * Same flow as requestJson, except that the JSONException catch also covers the code check,
	 * the session_id put and the parsing, so a failing put there surfaces as -995 instead of a raw
	 * JSONException.
	 */
	public static final <T> T requestJsonChecked(String url,
			Function1<? super JSONObject, Unit> fillPayload,
			Function1<Object, ? extends T> parseData) throws EncodeException {
		try {
			if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
				throw new EncodeException(-992, AppContext.getContext().getString(AdManager.no_network));
			}

			JSONObject payload = new JSONObject();
			JSONObject base_info;
			Function0<? extends JSONObject> holder = baseInfoProvider;
			if (holder != null && (base_info = holder.invoke()) != null) {
				payload.put("base_info", base_info);
			}
			fillPayload.invoke(payload);

			String signature = Md5Utils.md5(payload.toString().getBytes(Charsets.UTF_8));

			ArrayMap<String, String> headers = new ArrayMap<>();
			Function1<? super String, String> cookieCallback = cookieProvider;
			if (cookieCallback != null) {
				String cookieValue = cookieCallback.invoke("tuctucaremac=" + signature);
				if (cookieValue != null) {
					headers.put("Cookie", cookieValue);
				}
			}
			String finalUrl = url + "?tuctucaremac=" + signature;

			HttpRequestManager.HttpResult result;
			try {
				System.currentTimeMillis();
				result = HttpRequestManager.getInstance().request(finalUrl,
						payload.toString().getBytes(Charsets.UTF_8),
						1, headers);
				if (result == null) {
					throw new EncodeException(-996, "exception on requestSync get null");
				}
			} catch (IllegalArgumentException e) {
				throw new EncodeException(-998, "exception on requestSync: " + e.getMessage());
			}

			if (result.code != 200) {
				throw new EncodeException(-993, String.valueOf(result.code));
			}

			String responseText;
			try {
				if (false) {
					// keeps the checked catch below legal
					throw (UnsupportedEncodingException) null;
				}
				byte[] dataRaw = result.data;
				responseText = dataRaw == null ? null : new String(dataRaw, Charsets.UTF_8);
				if (responseText == null) {
					throw new EncodeException(-997, "dataRawBytes is null");
				}
			} catch (UnsupportedEncodingException e) {
				throw new EncodeException(-995, "exception on convert response stream to utf-8 string");
			}

			try {
				JSONObject json = new JSONObject(responseText);
				int code = json.optInt("code");
				String sessionId = json.optString("logId");
				if (code != 1) {
					if (code == 44007) {
						ProgressLiveData.INSTANCE.postValue(Boolean.TRUE);
					}
					throw new EncodeException(code, json.optString("message"));
				}

				Object data = json.opt("data");
				if (data == null) {
					throw new EncodeException(-994, "return data not contains data");
				}

				if (data instanceof JSONObject) {
					((JSONObject) data).put("session_id", sessionId);
				}

				T parsed = parseData.invoke(data);
				if (parsed == null) {
					throw new EncodeException(-994, "return parse result is null");
				}
				return parsed;
			} catch (JSONException e) {
				throw new EncodeException(-995, "exception on parse response json");
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Posts the payload as multipart form fields plus a signature field; when isMultipart is true
	 * it also attaches filePath as a file part and reports progress. The file checks run only in
	 * multipart mode, and only object data in the reply is accepted.
	 */
	public static final <T> T upload(String url, String filePath,
			Function1<? super JSONObject, Unit> fillPayload,
			EntryListener progressCallback,
			Function1<Object, ? extends T> parseData,
			boolean isMultipart) throws EncodeException {
		Response response = null;
		try {
			File uploadFile;
			if (isMultipart && StringsKt.isBlank(filePath)) {
				throw new EncodeException("filePath illegal");
			}
			if (isMultipart && !StringsKt.isBlank(filePath)) {
				uploadFile = new File(filePath);
			} else {
				// Never read when isMultipart is false, because the file part is added only in
				// multipart mode.
				uploadFile = new File("");
			}

			if (isMultipart && !uploadFile.exists()) {
				throw new EncodeException("file not exist ");
			}

			if (isMultipart && !uploadFile.isFile()) {
				throw new EncodeException("filePath is not File ");
			}

			if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
				throw new EncodeException(-992, AppContext.getContext().getString(AdManager.no_network));
			}

			// The media type follows the path suffix: for example "clip.mp4" gives video/mpeg4,
			// and an unrecognised suffix keeps image/jpeg.
			boolean isZip = PhotoDelegate.endsWith(filePath, ".zip", false, 2, null);
			String mediaType = "image/jpeg";
			if (!isZip) {
				if (PhotoDelegate.endsWith(filePath, ".mp4", false, 2, null)) {
					mediaType = "video/mpeg4";
				} else if (PhotoDelegate.endsWith(filePath, ".png", false, 2, null)) {
					mediaType = "image/png";
				} else if (PhotoDelegate.endsWith(filePath, ".jpg", false, 2, null)) {
					mediaType = "image/jpeg";
				} else if (PhotoDelegate.endsWith(filePath, ".webp", false, 2, null)) {
					mediaType = "image/webp";
				}
			} else {
				mediaType = "application/zip";
			}

			MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
					.setType(MultipartBody.FORM);

			JSONObject payload = new JSONObject();
			JSONObject base_info;
			Function0<? extends JSONObject> holder = baseInfoProvider;
			if (holder != null && (base_info = holder.invoke()) != null) {
				payload.put("base_info", base_info);
			}
			fillPayload.invoke(payload);

			// Each top-level payload value is sent as its string form, so a nested base_info
			// object travels as its JSON text.
			Map<String, String> formFields = new HashMap<>();
			Iterator<String> keys = payload.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = payload.opt(key);
				String strValue = value == null ? null : value.toString();
				if (strValue == null) {
					strValue = "";
				}
				formFields.put(key, strValue);
				multipartBuilder.addFormDataPart(key, strValue);
			}

			// The signature covers exactly the form fields added above, not itself and not the
			// file part.
			String signature = sign(formFields);
			multipartBuilder.addFormDataPart("signature", signature);

			RequestBody requestBody;
			if (isMultipart) {
				MultipartBody fileBody = multipartBuilder.addFormDataPart(
						"file", uploadFile.getName(),
						RequestBody.Companion.create(uploadFile,
								MediaType.Companion.get(mediaType))
				).build();
				// ProgressRequestBody calls this with the uploaded and total byte counts, which
				// are forwarded to progressCallback together with filePath; a null callback drops
				// them.
				requestBody = new ProgressRequestBody(fileBody, new Function2() {
					@Override
					public Object invoke(Object obj, Object obj2) {
						notifyProgress(((Number) obj).longValue(), ((Number) obj2).longValue());
						return Unit.INSTANCE;
					}

					public final void notifyProgress(long uploaded, long total) {
						EntryListener callback = progressCallback;
						if (callback != null) {
							callback.onProgress(filePath, uploaded, total);
						}
					}
				});
			} else {
				requestBody = multipartBuilder.build();
			}

			// The cookie comes from JsonSupplier rather than cookieProvider.
			String cookie = JsonSupplier.instance().getCookie(AppContext.getContext(), "");
			Request request = new Request.Builder()
					.url(url)
					.post(requestBody)
					.addHeader("Cookie", cookie)
					.build();

			// A new client is built for each call but shares the holder's dispatcher, with
			// 30-second connect, write and read timeouts.
			Call call = new OkHttpClient.Builder()
					.dispatcher(OkHttpClientHolder.getDispatcher())
					.connectTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.retryOnConnectionFailure(true)
					.build()
					.newCall(request);

			try {
				if (progressCallback != null) {
					// An initial report of 0 of 0 is sent before any bytes are written.
					progressCallback.onProgress(filePath, 0L, 0L);
				}
				response = call.execute();
			} catch (Exception e) {
				// Any failure while executing becomes -999, and the original message is dropped.
				throw new EncodeException(-999, "upload exception");
			}

			// Unlike requestJson, any 2xx status passes here.
			if (!response.isSuccessful()) {
				throw new EncodeException(-993, String.valueOf(response.code()));
			}

			ResponseBody body = response.body();
			if (body == null) {
				throw new EncodeException(-993, String.valueOf(response.code()));
			}

			// The body is counted through AdRegistry and gunzipped when OkHttpClientHolder.isGzip
			// says so, then read fully into memory.
			FilterInputStream inputStream = new AdRegistry(body.byteStream());
			byte[] dataRaw = StreamUtils.readFully(OkHttpClientHolder.isGzip(response)
					? new GZIPInputStream(inputStream) : inputStream);
			String responseText = dataRaw == null ? null :
					new String(dataRaw, Charset.forName("UTF-8"));
			if (responseText == null) {
				throw new EncodeException(-997, "responseBody is null");
			}

			// A JSONException here is not mapped to -995; it escapes through rethrow as it is.
			JSONObject json = new JSONObject(responseText);
			int code = json.optInt("code");
			json.optLong("logId");

			if (code != 1) {
				throw new EncodeException(code, json.optString("message"));
			}

			// optJSONObject returns null for arrays, scalars and JSON null as well as for absence,
			// so all of these fail with -994; no session_id is added, and 44007 gets no special
			// handling.
			JSONObject data = json.optJSONObject("data");
			if (data == null) {
				throw new EncodeException(-994, "return data not contains data");
			}

			T parsed = parseData.invoke(data);
			if (parsed == null) {
				throw new EncodeException(-994, "return parse result is null");
			}
			return parsed;
		} catch (Throwable t) {
			throw rethrow(t);
		} finally {
			// Closing in finally releases the response on every exit, including the exceptions
			// above; response stays null if execute failed.
			if (response != null) {
				response.close();
			}
		}
	}

	/**
	 * Concatenates key=value for the keys in sorted order with no separator, appends a fixed
	 * suffix and returns the MD5 of the UTF-8 text. For example, {b=2, a=1} hashes "a=1b=2"
	 * followed by the suffix, and a null value appears as "null".
	 */
	public static final String sign(final Map<String, String> params) {
		final StringBuilder sb = new StringBuilder();

		final List<String> keys = CollectionsKt.toList(params.keySet());
		for (final String key : CollectionsKt.sorted(keys)) {
			sb.append(key);
			sb.append("=");
			sb.append(params.get(key));
		}
		sb.append("SIGNATURE_SALT_PLACEHOLDER");

		final String sign = Md5Utils.md5(sb.toString()
				.getBytes(Charsets.UTF_8));
		return sign;
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the type parameter is erased, so the original throwable propagates
		// untouched; callers write throw rethrow(t) only to satisfy the compiler.
		throw (T) thrown;
	}
}
