// Stand-in: the GL video-editing library's filter chain (LUT and transform); without a GL context it draws nothing.
package app.camerax.app.gl.filter;

import android.content.res.Resources;

import app.camerax.app.gl.Transformation;

public class Mp4EditFilter {
    public static final class LutFilter {
        public int value;

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static final class TransformFilter {
        public Transformation transformation;

        public void setTransformation(Transformation transformation) {
            this.transformation = transformation;
        }
    }

    private final LutFilter lutFilter = new LutFilter();
    private final TransformFilter transformFilter = new TransformFilter();
    private final float[] mvpMatrix = new float[16];

    public Mp4EditFilter(Resources resources) {
        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
    }

    public LutFilter getLutFilter() {
        return lutFilter;
    }

    public TransformFilter getTransformFilter() {
        return transformFilter;
    }

    public float[] getMvpMatrix() {
        return mvpMatrix;
    }

    public void create() {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void draw(int textureId) {
    }

    public void destroy() {
    }
}
