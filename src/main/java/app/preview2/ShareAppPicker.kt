package app.preview2

import app.image.model.ImageItem

// Callback that ignores the picked image.
object ShareAppPicker : (ImageItem) -> Unit {
    override fun invoke(p1: ImageItem) {
    }
}
