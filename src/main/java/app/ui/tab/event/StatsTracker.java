package app.ui.tab.event;

// The stats tracker class AppInitializer hands to the preferences library.
public final class StatsTracker {
}
