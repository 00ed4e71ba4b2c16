package app.lanrotra.analytics.events

import app.analytics.events.EventTracker

/** The wallpaper engines' action event; crashed goes where LanroTraEngine puts its flag. */
fun track(name: String, crashed: String?) {
    EventTracker.logActionEvent(name, null, null, null, null, null, null, null, crashed, null, null, null, null, null, null, null, null)
}
