package app.lanrotra.analytics.events

/** The wallpaper module's action events: type as given, the action in text and the wallpaper in content id. */
object EventTracker {
    fun trackEvent(name: String, type: String? = null, action: String? = null, wallpaperId: String? = null) {
        app.analytics.events.EventTracker.logActionEvent(name, null, null, type, action, null, null, null, null, null, null, null, null, null, null, null, wallpaperId)
    }
}
