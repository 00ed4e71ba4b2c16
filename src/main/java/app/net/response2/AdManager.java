/*
 * Generic form of the same response check: load rejects empty or malformed text with -4115, stores
 * the code and message, reports and throws on failure codes, and only then lets the subclass build
 * a T from the text through parseResult.
 */
package app.net.response2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;
import account.impl.AccountManager2;
import account.request.core.ResultLoader;

public abstract class AdManager<T> implements ResultLoader<T> {
	public Context context;
	public JSONObject json;
	public AdManager(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public T load(boolean isTest, String value) throws ApiException {
		if (null == value || value.isEmpty()) {
			throw new ApiException(-4115, StringDecryptor.decrypt(""));
		}
		try {
			json = new JSONObject(value);
			code = json.optInt(StringDecryptor.decrypt(""), -4112);
			message = json.optString(StringDecryptor.decrypt(""));
			if (code != 0 && code != -4112) {
				if (null != AccountManager2.getFailureCallback()) {
					AccountManager2.getFailureCallback().onFailure(context, code, message);
				}
				throw new ApiException(code, message);
			}
		} catch (JSONException e) {
			throw new ApiException(-4115, "");
		}
		return parseResult(value);
	}

	/**
	 * Runs after load has set json, code and message, so subclasses can read those instead of
	 * parsing the text again.
	 */
	public abstract T parseResult(String value) throws ApiException;

	public int code;

	public String message;

}
