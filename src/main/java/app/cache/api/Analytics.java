/*
 * Wraps the cn.shuzilm.core.Main SDK behind four static flags that gate its calls. start runs only
 * once, and it does its work on the main thread, posting to the front of that thread's queue when
 * called from another thread. There it forces the SDK classes to load and launches startInit's
 * background thread. That thread loads the native library, calls Main.init and sets initialized.
 * When appId and cid are both non-null, it also configures with cid, stores appId under "id" and
 * fetches a query id, and a non-empty callback result lands in queryId. Until those steps are
 * done, the query, data and event calls return null or -1.
 */
package app.cache.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.device2.ConfigRegistrarFour;

public class Analytics {


	/**
	 * Null or empty until the callback or getQueryId fills it; getQueryId asks the SDK only while
	 * it is empty.
	 */
	public static String queryId;

	public static AtomicBoolean initialized = new AtomicBoolean(false);

	public static AtomicBoolean started = new AtomicBoolean( false);

	public static AtomicBoolean configured = new AtomicBoolean(false);

	/**
	 * Clearing this makes configure, fetchQueryId, sendEvent, setData, getQueryId and start return
	 * early.
	 */
	public static AtomicBoolean enabled = new AtomicBoolean(true);


	public static void configure(Context context, String value) {
		if (!enabled.get()) {
			return;
		}
		if (!started.get() ){
			return;
		}
		Main.setConfig("store", value);
		Main.setConfig("pkglist", "1");
		configured.set(true);
	}

	public static Map fetchQueryId(Context context, String appId, String channel, int queryType, EventCallback eventCallback) {
		if (!enabled.get()) {
			return null;
		}
		if (!started.get() ){
			return null;
		}
		if (!initialized.get()) {
			return null;
		}
		return Main.getQueryID(context, appId, channel, queryType, eventCallback);
	}

	/**
	 * Unlike the others, this skips the started check but needs configured; channel is unused and
	 * the event type is always 1.
	 */
	public static Map sendEvent(Context context, String appId, String channel, String cid, EventCallback eventCallback) {
		if (!enabled.get()) {
			return null;
		}
		if (!initialized.get() || !configured.get()) {
			return null;
		}
		return Main.onEvent(context, appId, cid, 1, eventCallback);
	}

	public static int setData(String name, String value) {
		if (!enabled.get()){
			return -1;
		}
		if (!started.get() ){
			return -1;
		}
		if (!initialized.get()) {
			return -1;
		}
		return Main.setData(name, value);
	}

	// Loads the native library and initializes the SDK on a background thread.
	public static void startInit(final Context context, final String appId, final String cid) {
		Thread t = new Thread("SMI"){
			@Override
			public void run() {
				ConfigRegistrarFour.loadLibrary(context, "du");
				try {
					Main.init(context,
							"YOUR_SHUZILM_PUBLIC_KEY");
					// Set before setData and fetchQueryId below, which return early without it; a
					// Throwable from init skips it and is swallowed.
					getInitialized().set(true);
					if (cid != null && appId != null) {
						configure(context, cid);
						setData("id", appId);
						fetchQueryId(context, cid, null, 1, new EventCallback() {
							@Override
							public void handler(String s) {
								if (!TextUtils.isEmpty(s)){
									setQueryId(s);
								}
							}
						});
					}
				} catch (Throwable e) {}
			}
		};
		t.start();}

	public static String getQueryId(Context context, String appId, String cid) {
		if (!enabled.get() ){
			return null;
		}
		if (!started.get() ){
			return null;
		}
		if (!initialized.get()) {
			return null;
		}
		if(TextUtils.isEmpty(queryId)) {
			queryId = Main.getQueryID(context, appId, cid);
		}
		return queryId;
	}

	public static void preload(){
		loadLibraries();
	}

	public static String setQueryId(String queryId) {
		Analytics.queryId = queryId;
		return queryId;
	}

	public static void init(Context context, String appId, String cid) {
		startInit(context, appId, cid);
	}

	public static void start(final Context context, final String appId, final String cid) {
		if (!enabled.get()) {
			return;
		}
		// getAndSet lets only the first call proceed, even if calls are concurrent.
		if (started.getAndSet(true)) {
			return;
		}

		// The SDK classes must be loaded on the main thread.
		if (Looper.getMainLooper() == Looper.myLooper()) {
				loadLibraries();
				startInit(context, appId, cid);
		} else {
			new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
				@Override
				public void run() {
					preload();
					init(context, appId, cid);
				}
			});

		}
	}

	public static AtomicBoolean getInitialized() {
		return initialized;
	}

	@MainThread
	public static void loadLibraries() {
		// Threads without a Looper are rejected; class-loading failures below are ignored.
		if (Looper.myLooper() == null) {
			throw new RuntimeException();
		}
		try {
			Class.forName("cn.shuzilm.core.Main");
			Class.forName("cn.shuzilm.core.DUHelper");
		} catch (Throwable e) {
		}
	}


}
