package app.network.info;

import java.net.HttpURLConnection;
import java.net.URL;

import app.host.config.HostConfig;

// The time by the app's server: the Date header of a HEAD request to its API host; 0 when it can't be had.
public final class NetworkTimeClient {
    public static long fetchNetworkTime() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(HostConfig.Companion.getBaseUrl()).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                return connection.getDate();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
