/*
 * Adapter for a config loader that launches AdSdkInitializer after the base attach and checks
 * availability by loading the class named by a decrypted string. When DEBUG is on, it logs the
 * check, the loaded class, or the failure with its stack trace.
 */
package app.ads.init.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import app.camera.home.StringDecryptor;

import app.ads.callback.provider.Launcher;
import app.ads.init.AdSdkInitializer;
import config.provider.ConfigLoader;

@SuppressLint("LongLogTag")
public class LoggingAdapter extends ConfigLoader<Object, Object> {
    /**
     * Static and not final, so setting it affects every instance at once and gates all logging in
     * isAvailable.
     */
    public static boolean DEBUG = false;
    /**
     * Computed once, when the class is loaded.
     */
    public static final String TAG = StringDecryptor.decrypt("");

    @Override
    public void attach(Context context) {
        super.attach(context);
        Launcher.with(AdSdkInitializer.class).launch(context);
    }

    @Override
    public boolean isAvailable() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }

        try {
            // The loaded class is used only for the debug log; success alone decides the result.
            Class<?> adapterClass = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + adapterClass);
            }
        } catch (Throwable t) {
            if (DEBUG) {
                // The Throwable is passed to Log.e so its stack trace is logged before false is
                // returned.
                Log.e(TAG, StringDecryptor.decrypt(""), t);
            }

            return false;
        }

        return true;
    }

    @Override
    public String getSdkName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getDisplayName() {
        return StringDecryptor.decrypt("");
    }
}
