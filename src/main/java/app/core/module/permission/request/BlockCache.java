package app.core.module.permission.request;

public final class BlockCache {
    public static final int fragment_container = R.id.fragment_container;
}
