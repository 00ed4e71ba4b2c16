// Stand-in: one filter of the GL filter library's filter group (com.app.media.render.group.ActivityHolder).
package com.app.media.render.group;

import android.content.res.Resources;

import com.app.media.render.gl.Photo;

public class AdHolderFilter extends Photo {
    public AdHolderFilter(Resources resources) {
        super(resources, "shader/base.vert", "shader/base.frag");
    }
}
