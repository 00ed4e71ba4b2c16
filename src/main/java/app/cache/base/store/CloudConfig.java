package app.cache.base.store;

import app.cache.base.CloudAccount;
import app.cache.base.ServiceController;

// The cloud config's settings: its values (ServiceController) and the account set by the host.
public final class CloudConfig {
    public static final CloudConfig INSTANCE = new CloudConfig();

    public static volatile CloudAccount account;

    public static int getInt(String key, int defaultValue) {
        return ServiceController.Companion.readInt(key, defaultValue);
    }

    public static CloudAccount getAccount() {
        return account;
    }
}
