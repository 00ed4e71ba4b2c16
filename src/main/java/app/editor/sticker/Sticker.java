package app.editor.sticker;

/** One sticker the editor offers: the drawable it shows. */
public final class Sticker {
    public final int imageResId;

    public Sticker(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getResId() {
        return imageResId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Sticker && ((Sticker) o).imageResId == imageResId;
    }

    @Override
    public int hashCode() {
        return imageResId;
    }

    @Override
    public String toString() {
        return "Sticker(imageResId=" + imageResId + ")";
    }
}
