package app.host.config;

/**
 * Where the app's servers are. The code names only placeholder hosts; the setting
 * "app.server.url" (a system property, set by the replacement server's start) puts its scheme,
 * host and port in their place. Without the setting every URL stays as written.
 */
public final class HostConfig {

    public static final String SERVER_PROPERTY = "app.server.url";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Base of the wallpaper and banner API; callers add "v1/..." after it.
         */
        public final String getBaseUrl() {
            return resolve("https://api.app.example/");
        }

        /**
         * Example: with the setting "http://127.0.0.1:8080", "https://a.example/v2/" gives
         * "http://127.0.0.1:8080/v2/".
         */
        public final String resolve(String url) {
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty() || url == null) {
                return url;
            }
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            int hostStart = url.indexOf("//");
            int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 2);
            return server + (pathStart < 0 ? "" : url.substring(pathStart));
        }
    }
}
