package app.host.context

import app.analytics.events.EventTracker

// The creating page's event: the style id, where it came from, paid or trial, and the style type.
object Analytics {
    fun logEvent(name: String, id: String?, source: String? = null, status: String? = null, category: String? = null) {
        EventTracker.logActionEvent(name, source, category, null, null, null, status, null, id, null, null, null, null, null, null, null, null)
    }

    // A tag grid's picture tapped: the picture id, the tag's title and the tab.
    fun trackPictureClick(name: String, image: String?, page: String?, tab: String?) {
        EventTracker.logActionEvent(name, page, null, null, null, null, null, null, null, null, tab, null, null, null, null, null, image)
    }

    // A tag grid's picture shown: as the click, plus the picture's type and tag.
    fun trackPictureShow(name: String, image: String?, page: String?, expectedTab: String?, expectedModel: Int, expectedChannel: Int) {
        EventTracker.logContentEvent(name, expectedTab, image, null, null, page, null, expectedChannel.toString(), null, expectedModel.toString(), null, null, null)
    }
}
