package common.core.app.migration;

// A module of the app that the start sets up with the application (AppModule).
public interface AdManager {
}
