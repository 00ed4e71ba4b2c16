package app.image3;

import android.view.View;

import java.util.List;

import app.ads.sdk.callback.ActivityAttachListener;

/**
 * Told by AdPresenter before its ad attaches and after it is shown; registered in Dispatcher2.
 */
public interface Hook {
    void beforeAttach(AdPresenter presenter, ActivityAttachListener activity, String label);

    void afterShow(AdPresenter presenter, Request2 request, List<View> views);
}
