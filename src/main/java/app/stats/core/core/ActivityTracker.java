/*
 * Sends a "PH" analytics event carrying an action plus an optional result code and text, but only
 * when RolloutBucketer.isInRollout passes for value 1; logResult is the same call without text.
 */
package app.stats.core.core;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device2.RolloutBucketer;
import app.cache8.AppContext;

public class ActivityTracker {
    public static void log(@NonNull String str, String str2, String str3) {
        if (!RolloutBucketer.isInRollout(AppContext.getContext(), 1)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_s", str);
        // Null or empty values are left out of the bundle rather than sent as empty strings.
        if (!TextUtils.isEmpty(str2)) {
            bundle.putString("result_code_s", str2);
        }
        if (!TextUtils.isEmpty(str3)) {
            bundle.putString("text_s", str3);
        }
        // An exception from sending is swallowed, so a failed send does not reach the caller.
        try {
            AppContext.sendEvent("PH", 67247477, bundle);
        } catch (Exception e) {
        }
    }

    public static void logResult(@NonNull String str, String str2) {
        log(str, str2, null);
    }
}
