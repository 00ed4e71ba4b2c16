// Stand-in: the GL filter library's transform helper: the matrix for a filter's transform settings.
package com.app.media.render;

public class ActivityUtils {
    public static float[] getMatrix(float[] matrix, CopyDialog dialog) {
        return matrix;
    }
}
