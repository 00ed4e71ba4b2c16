package app;

// The context holder AppInitializer hands to the preferences library: the app-wide context of app.cache8.AppContext.
public final class AppContextHolder extends app.cache8.AppContext {
    public static final AppContextHolder instance = new AppContextHolder();
}
