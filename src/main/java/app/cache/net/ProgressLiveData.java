/*
 * Single shared Boolean LiveData, reached through INSTANCE.
 */
package app.cache.net;

import androidx.lifecycle.MutableLiveData;

public final class ProgressLiveData extends MutableLiveData<Boolean> {
    public static final ProgressLiveData INSTANCE = new ProgressLiveData();
}
