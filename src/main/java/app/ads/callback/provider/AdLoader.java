package app.ads.callback.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdLoader {
    /**
     * A callback for observing whenever an AdLoader has completed.
     */
    public interface Callback {
        public void onSuccess();

        public void onFailure();
    }

    public void load(@NonNull Context context, @Nullable Callback callback);

}
