// Stand-in: the GL video-editing library's frame transformation (rotation, flip, crop, output size).
package app.camerax.app.gl;

import android.util.Size;

public class Transformation {
    public static final class CropRect {
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        public CropRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public int rotation;
    public int flip;
    public CropRect crop;
    public Size size;

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }

    public void setCrop(CropRect crop) {
        this.crop = crop;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setTransform(Size input, Size output, int scaleType) {
        this.size = output;
    }
}
