// Stand-in: PictureSelector's LocalMedia (a picked media item), under the name the app imports.
package app.picker.entity;

public class MediaItem {
    private String path;
    private String realPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
