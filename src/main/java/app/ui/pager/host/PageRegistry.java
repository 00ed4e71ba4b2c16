package app.ui.pager.host;

import java.util.HashMap;

import u925u92fu932u932.u930u915u935u937u92au92fu925u935u949.u92fu935u924u924u949u938u947u935.u924u93fu92au91au935u93eu92fu930.ValueSource;

/**
 * The ads the full-screen ad pages are opened for, by the id their intent carries: splash sources and native page hosts.
 */
public class PageRegistry {
    public static HashMap<String, ValueSource> sources = new HashMap<>();
    public static HashMap<String, PageHost> hosts = new HashMap<>();

    public static ValueSource get(String id) {
        return sources.get(id);
    }

    public static void remove(String id) {
        sources.remove(id);
    }

    public static PageHost getPageHost(String id) {
        return hosts.get(id);
    }

    public static void removePageHost(String id) {
        hosts.remove(id);
    }
}
