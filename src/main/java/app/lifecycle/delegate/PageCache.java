/*
 * Declares a lookup returning an ActivityUtils attribution for a Context; AdPresenter extends it.
 */
package app.lifecycle.delegate;

import android.content.Context;

public interface PageCache {
    ActivityUtils getAttribution(Context context);
}
