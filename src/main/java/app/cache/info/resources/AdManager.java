package app.cache.info.resources;

public final class AdManager {
    public static final int no_network = R.string.no_network;
}
