/*
 * Ties a link action to an ActionHandler through a builder-held provider. getHandler asks the
 * provider anew on every call, and ConfigLoaderProvider always hands back the shared ConfigLoader
 * instance, so every action built with it shares one loading state.
 */
package app.link2;

import app.link2.ActionHandler.HandlerProvider;

public class LinkAction {
    public Builder builder;

    /**
     * Returns whatever the builder's provider yields at call time; nothing is cached here.
     */
    public ActionHandler getHandler() {
        HandlerProvider provider = Builder.getProvider(builder);
        return provider.provide();
    }

    /**
     * Fails fast on a null builder. The builder's provider itself is not checked.
     */
    public LinkAction(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("builder is null");
        }

        this.builder = builder;
    }

    public static class Builder {
        public HandlerProvider provider;

        public Builder(HandlerProvider provider) {
            this.provider = provider;
        }

        public static HandlerProvider getProvider(Builder builder) {
            return builder.provider;
        }

        public LinkAction build() {
            return new LinkAction(this);
        }
    }

    public static final class ConfigLoaderProvider implements HandlerProvider {

        @Override
        public ActionHandler provide() {
            return getConfigLoader();
        }

        public ConfigLoader getConfigLoader() {
            return ConfigLoader.getInstance();
        }
    }
}
