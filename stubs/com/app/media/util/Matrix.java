// Stand-in: the GL filter library's matrix helper.
package com.app.media.util;

public class Matrix {
    public static float[] newMatrix() {
        float[] matrix = new float[16];
        android.opengl.Matrix.setIdentityM(matrix, 0);
        return matrix;
    }
}
