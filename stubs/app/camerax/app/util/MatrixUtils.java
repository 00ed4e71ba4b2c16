// Stand-in: the GL video-editing library's matrix helpers.
package app.camerax.app.util;

import android.opengl.Matrix;

public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static float[] flip(float[] m, boolean x, boolean y) {
        if (x || y) Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1);
        return m;
    }

    public static float[] rotate(float[] m, float angle) {
        Matrix.rotateM(m, 0, angle, 0, 0, 1);
        return m;
    }
}
