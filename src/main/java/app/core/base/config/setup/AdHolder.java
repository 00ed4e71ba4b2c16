package app.core.base.config.setup;

// The holder class AppInitializer hands to the support library loader.
public final class AdHolder {
}
