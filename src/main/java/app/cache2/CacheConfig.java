/*
 * Holds one lazily created Builder that configures the cache. init (or getBuilder) creates it, and
 * init also stores the Context in ContextHolder; callers then set urlResolver and fileCopier on
 * that builder and call build, which only validates that both are present.
 */
package app.cache2;

import android.content.Context;

import app.camera.logging.api.EventLogger;

public class CacheConfig {
    public static Builder config = null;

    /**
     * Locks on CacheConfig.class, the same monitor init uses, so the two paths create at most one
     * Builder.
     */
    public static synchronized Builder getBuilder() {
        if (config == null) {
            config = new Builder();
        }
        return config;
    }

    /**
     * Creates the builder if needed and returns null until a resolver has been set.
     */
    public static UrlResolver getUrlResolver() {
        return getBuilder().urlResolver;
    }

    /**
     * Fails when no builder exists yet or either required field is null.
     */
    public static void checkConfig() throws Exception {
        if (config == null || config.fileCopier == null || config.urlResolver == null) {
            throw new Exception("config must not be null");
        }
    }

    public static Builder init(Context context) {
        if (config == null) {
            synchronized (CacheConfig.class) {
                if (config == null) {
                    config = new Builder();
                }
            }
        }
        ContextHolder.setContext(context);
        return config;
    }

    public static class Builder {
        public UrlResolver urlResolver;
        public EventLogger fileCopier;

        public Builder urlResolver(UrlResolver resolver) {
            this.urlResolver = resolver;
            return this;
        }


        public Builder fileCopier(EventLogger copier) {
            this.fileCopier = copier;
            return this;
        }

        /**
         * Creates nothing; it checks the shared config, which is this builder when it came from
         * init or getBuilder.
         */
        public void build() throws Exception {
            CacheConfig.checkConfig();
        }
    }
}
