package app.splash.analytics.config;

// How long the splash stays up once the privacy terms are agreed (the splash fragment's default).
public final class SplashConfig {
    private static final long SPLASH_DURATION = 1500L;

    public static long splashDuration() {
        return SPLASH_DURATION;
    }
}
