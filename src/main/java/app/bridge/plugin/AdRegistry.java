package app.bridge.plugin;

/**
 * Told by NetworkMonitor of each network change: -1 none, 0 mobile, 1 Wi-Fi.
 */
public interface AdRegistry {

    void onNetworkChanged(int type);
}
