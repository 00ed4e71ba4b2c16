package app.ai.common.analytics

import app.analytics.events.EventTracker

/** An AI creation event: the style it used and the state it reached. */
fun track(
    eventName: String,
    style_id: String?,
    paintStyle: String?,
    state: String?,
    style_name: String?,
    style_type: String?
) {
    EventTracker.logActionEvent(eventName, null, style_type, null, style_name, null, paintStyle, null, style_id, null, null, null, null, state, null, null, null)
}
