/*
 * Reports connectivity changes to an AdRegistry. start registers a receiver for
 * CONNECTIVITY_ACTION on the application context, and each broadcast is mapped to a code passed to
 * onNetworkChanged. stop unregisters the receiver through the application context of the context
 * it is given.
 */
package app.bridge.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor {

    public NetworkReceiver receiver;
    public AdRegistry registry;

    public void start(Context context, AdRegistry registry) {
        this.receiver = new NetworkReceiver();
        this.registry = registry;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering on the application context ties the receiver to the process rather than the
        // caller, so stop is needed to release it.
        context.getApplicationContext().registerReceiver(receiver, intentFilter);
    }

    public void stop(Context context) {
        if (this.receiver != null && context != null) {
            context.getApplicationContext().unregisterReceiver(this.receiver);
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo currentNetworkInfo = null;
            currentNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // Codes: -1 for no network or an unavailable one, 1 for Wi-Fi, 0 for mobile; any other
            // connection type produces no call.
            if (null == currentNetworkInfo || !currentNetworkInfo.isAvailable()) {
                registry.onNetworkChanged(-1);
            } else {
                int currentType = currentNetworkInfo.getType();
                if (currentType == ConnectivityManager.TYPE_WIFI) {
                    // wifi
                    registry.onNetworkChanged(1);
                } else if (currentType == ConnectivityManager.TYPE_MOBILE) {
                    // mobile network
                    registry.onNetworkChanged(0);
                }
            }
        }
    }
}
