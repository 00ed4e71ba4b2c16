package app.share.core.api;

// What the config module's shared instance (app.main.module.config.AdRegistry) stands for; it declares nothing.
public interface Photo {
}
