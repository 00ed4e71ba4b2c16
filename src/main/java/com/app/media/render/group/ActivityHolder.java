/*
 * Builds a fixed five-filter chain on top of AdHolder and exposes each filter through a getter for
 * callers to configure. init creates the filters and adds them in order, so each frame passes
 * through AdManagerFilter, ActivityAttachListener, PhotoFilter, AdHolderFilter and finally
 * AdManager before the base pass.
 */
package com.app.media.render.group;

import android.content.res.Resources;

import com.app.media.render.gl.AdHolder;
import com.app.media.render.gl.AdManager;

public class ActivityHolder extends AdHolder {

    public ActivityAttachListener activityAttachListener;
    public AdHolderFilter adHolder;
    public PhotoFilter photo;
    public AdManager adManager;
    public AdManagerFilter adManager2;

    public ActivityHolder(Resources resources) {
        super(resources);
    }

    @Override
    public void init() {
        // Must come first: it allocates the vectors that add writes to.
        super.init();
        adManager2 = new AdManagerFilter(resources);
        activityAttachListener = new ActivityAttachListener(resources);
        photo = new PhotoFilter(resources);
        adManager = new AdManager(resources);
        adHolder = new AdHolderFilter(resources);
        // The order of these add calls is the processing order, so reordering them changes the
        // rendered result.
        add(adManager2);
        add(activityAttachListener);
        add(photo);
        add(adHolder);
        add(adManager);
    }

    public ActivityAttachListener getActivityAttachListener() {
        return activityAttachListener;
    }

    public AdManager getAdManager() {
        return adManager;
    }


    public AdManagerFilter getAdManager2() {
        return adManager2;
    }

    public PhotoFilter getPhoto() {
        return photo;
    }

    public AdHolderFilter getAdHolder() {
        return adHolder;
    }
}
