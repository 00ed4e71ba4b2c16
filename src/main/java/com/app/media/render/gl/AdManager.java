/*
 * A base-shader filter whose transform matrix is computed from a CopyDialog by
 * ActivityUtils.getMatrix.
 */
package com.app.media.render.gl;

import android.content.res.Resources;

import com.app.media.render.ActivityUtils;
import com.app.media.render.CopyDialog;
import com.app.media.util.Matrix;

public class AdManager extends Photo {

    public CopyDialog dialog;
    public float[] matrix;


    public AdManager(Resources resources) {
        super(resources, "shader/base.vert", "shader/base.frag");
        // Runs in the constructor so matrix and a default dialog exist before any setDialog call.
        setup();
    }


    public void setDialog(CopyDialog dialog) {
        this.dialog = dialog;
        // Each new dialog recomputes the matrix from the current one.
        setMatrix(ActivityUtils.getMatrix(matrix, dialog));
    }


    public final void setup() {
        this.matrix = Matrix.newMatrix();
        if (dialog == null) {
            dialog = new CopyDialog();
        }
    }
}
