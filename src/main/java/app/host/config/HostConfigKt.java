/*
 * Each getter returns a base URL, and every built-in default passes through
 * HostConfig.Companion.resolve before use. The refund, ai and vip getters let a keyed setting
 * override that default, while the artistic host ignores settings, and create builds on the vip
 * host.
 */
package app.host.config;

import app.broadcast.model.SyncFacade;

/**
 * Host URLs read from ai_common_host.prop, falling back to built-in defaults.
 */
public final class HostConfigKt {

    public static final String    refundHost() {
        String str = SyncFacade.settings.getString("ai_common_host.prop", "refund.host", HostConfig.Companion.resolve("https://refund.app.example"));
        // A null from getString still falls back to the resolved default, so callers never receive
        // null here.
        return str != null ? str : HostConfig.Companion.resolve("https://refund.app.example");
    }

    public static final String aiHost() {
        String str = SyncFacade.settings.getString("ai_common_host.prop", "ai.host", HostConfig.Companion.resolve("https://shop.app.example/"));
        return str != null ? str : HostConfig.Companion.resolve("https://shop.app.example/");
    }

    public static final String vipHost() {
        String str = SyncFacade.settings.getString("ai_common_host.prop", "vip.host", HostConfig.Companion.resolve("https://iap-api.app.example/"));
        return str != null ? str : HostConfig.Companion.resolve("https://iap-api.app.example/");
    }

    public static final String getArtisticHost() {
        // No settings lookup, so this host cannot be overridden through the prop group.
        return HostConfig.Companion.resolve("https://artistic.app.example/");
    }

    /**
     * The order page that OrderWebActivity loads.
     */
    public static final String create() {
        return vipHost() + "web/order.html";
    }
}
