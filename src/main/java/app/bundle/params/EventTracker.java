/*
 * Builds one analytics record per call through AdHolder and sends it, unless a flag stored in
 * AppContext turns tracking off. The two shorter overloads pass null for log and stat and funnel
 * into the seven-argument version. That version fills the record's fields and computes the
 * duration from startTimeMs.
 */
package app.bundle.params;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.callback.report.AdHolder;
import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

public final class EventTracker {

    public static final String TAG = StringDecryptor.decrypt("");

    public static void track(
            @NonNull String category,
            @NonNull String event,
            @NonNull Long startTimeMs,
            @NonNull String label,
            @Nullable String pbJson,
            @Nullable String log
    ) {
        track(category, event, startTimeMs, label, pbJson, log, null);
    }

    public static void track(
            @NonNull String category,
            @NonNull String event,
            @NonNull Long startTimeMs,
            @NonNull String label,
            @Nullable String pbJson
    ) {
        track(category, event, startTimeMs, label, pbJson, null);
    }


    @SuppressLint("RestrictedApi")
    public static void track(
            @NonNull String category,
            @NonNull String event,
            @NonNull Long startTimeMs,
            @NonNull String label,
            @Nullable String pbJson,
            @Nullable String log,
            @Nullable Integer stat
    ) {

        if (!isEnabled()) {
            return;
        }

        final AdHolder eventMaker = new AdHolder();
        eventMaker.setTag(TAG);
        eventMaker.setAction(label);
        // startTimeMs must come from SystemClock.elapsedRealtime, not wall-clock time. For
        // example, a start of 10000 and a current value of 12500 give 2500 ms. The int cast wraps
        // for gaps longer than about 24.8 days.
        eventMaker.setDuration((int) (SystemClock.elapsedRealtime() - startTimeMs));
        eventMaker.setCategory(category);
        eventMaker.setValue(pbJson);
        eventMaker.setName(event);
        eventMaker.setLabel(log);
        eventMaker.setCount(stat);
        eventMaker.build().send();
    }

    /**
     * Defaults to "true" when nothing is stored. Boolean.parseBoolean ignores case and returns
     * false for any other text, so only a stored value other than "true" disables tracking.
     */
    public static boolean isEnabled() {
        final String defaultStr = Boolean.TRUE.toString();
        return Boolean.parseBoolean(
                AppContext.getString(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        defaultStr
                )
        );
    }


}
