/*
 * Reports device details: a lazily cached instance holds the Wi-Fi MAC address read once at
 * construction, and static helpers give the active network kind (as an AdRegistry value or its
 * ordinal byte) and the locale string, with fixed fallbacks on failure.
 */
package app.device.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import app.device.core.device.net.DeviceUtils;

/**
 * 获取手机信息
 */
public class DeviceInfo {

	public static DeviceInfo instance;
	public String macAddress;

	public DeviceInfo(Context context) {
		try {
			WifiInfo wifiInfo = DeviceUtils.getWifiInfo(null, context);
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception e) {
			ErrorLogger.logException(e);
		} finally {
			// Runs after both success and failure, so a null, empty or failed read still leaves
			// the fixed fallback string in the field.
			if (TextUtils.isEmpty(macAddress)) {
				macAddress = "00:00:00:00:00:00";
			}
		}
	}

	public static AdRegistry getNetworkType(Context context) {
		try {
			NetworkInfo network = DeviceUtils.getActiveNetworkInfo(null, context);

			// Mobile maps by subtype through fromSubtype and Wi-Fi maps to WIFI; no active
			// network, any other type, or an exception gives NONE.
			if (network != null && network.getType() == ConnectivityManager.TYPE_MOBILE) {

				int subtype = network.getSubtype();
				return AdRegistry.fromSubtype(subtype);

			} else if (network != null && network.getType() == ConnectivityManager.TYPE_WIFI) {
				return AdRegistry.WIFI;
			}
		} catch (Exception e) {
			return AdRegistry.NONE;
		}
		return AdRegistry.NONE;
	}

	// The network kind as one byte (its place in AdRegistry), as the request metrics keep it.
	public static byte hash(Context context) {
		return (byte) getNetworkType(context).ordinal();
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getImsi() {
		return "000000000000000";
	}

	public String getDeviceId() {
		return "000000000000000";
	}

	/**
	 * The first call builds and caches the instance; later calls return it and ignore their
	 * context.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (instance == null)
			instance = new DeviceInfo(context);
		return instance;
	}

	public static String getLocale(Context context) {

		if (context == null) {
			return "";
		}

		try {

			return context.getResources().getConfiguration().locale.toString();

		} catch (Throwable tr) {
		}

		return "";

	}
}
