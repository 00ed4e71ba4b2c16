package app.cache.base;

// The account the cloud sync runs for, set by the host (CloudConfig.account).
public interface CloudAccount {
    boolean isSyncEnabled();
}
