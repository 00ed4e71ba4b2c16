package app.core.base.config.setup;

// The configuration AppInitializer hands to SdkInitializer.
public final class SdkConfig {
}
