package app.camera.home.data.repository

sealed class PhotoResult {
    class Success(val photos: List<ActivityAttachListener>) : PhotoResult()
    class Error(val exception: Exception) : PhotoResult()
}
