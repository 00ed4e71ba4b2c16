package AppLib.base.context;

// Another name of the app-wide context holder: hands on to app.cache8.AppContext.
public class AppContextHolder extends app.cache8.AppContext {
}
