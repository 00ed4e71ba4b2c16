/*
 * Exposes one shared, stateless Photo implementation; the private constructor blocks other
 * instances.
 */
package app.main.module.config;

import app.share.core.api.Photo;

public final class AdRegistry implements Photo {
    public static final AdRegistry INSTANCE = new AdRegistry();

    private AdRegistry() {
    }
}
