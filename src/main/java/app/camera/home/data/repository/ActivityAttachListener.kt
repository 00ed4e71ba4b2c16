package app.camera.home.data.repository

/**
 * One photo of the home grid; url is the image's content uri.
 */
class ActivityAttachListener(val url: String)
