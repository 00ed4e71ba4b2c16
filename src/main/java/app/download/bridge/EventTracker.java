package app.download.bridge;

// The tracker and listener the application hands to AppInitializer for stats and the ad SDKs.
public final class EventTracker {
}
