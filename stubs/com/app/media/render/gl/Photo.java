// Stand-in: the GL filter library's base filter (a shader pair from assets drawn into the next texture); without a
// GL context it compiles nothing and hands each frame's texture on unchanged.
package com.app.media.render.gl;

import android.content.res.Resources;

import com.app.media.util.Matrix;

public class Photo {
    public final Resources resources;
    public final String vertexPath;
    public final String fragmentPath;
    public int width;
    public int height;
    public float[] matrix = Matrix.newMatrix();

    public Photo(Resources resources, String vertexPath, String fragmentPath) {
        this.resources = resources;
        this.vertexPath = vertexPath;
        this.fragmentPath = fragmentPath;
    }

    public void init() {
    }

    public void create() {
        init();
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        onSizeChanged(width, height);
    }

    public void onSizeChanged(int width, int height) {
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public void processFrame(int frame) {
    }

    public int process(int frame) {
        return frame;
    }
}
