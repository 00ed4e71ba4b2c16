/*
 * A Photo filter bound to the base vertex and fragment shaders, adding no behaviour of its own.
 */
package com.app.media.render.gl;

import android.content.res.Resources;

public class BaseShader extends Photo {

    public BaseShader(Resources resources) {
        super(resources, "shader/base.vert", "shader/base.frag");
    }

    @Override
    public void create() {
        super.create();
    }
}
