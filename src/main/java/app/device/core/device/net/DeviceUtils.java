package app.device.core.device.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

// The device's Wi-Fi connection and active network, from the given manager or else the context's service.
public final class DeviceUtils {
    public static WifiInfo getWifiInfo(WifiManager manager, Context context) {
        if (manager == null) {
            manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return manager.getConnectionInfo();
    }

    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager manager, Context context) {
        if (manager == null) {
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return manager.getActiveNetworkInfo();
    }
}
