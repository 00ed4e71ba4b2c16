/*
 * Follows the same flow as PangleAdapter. init calls the base init and then
 * PangleSdkManager.initialize, and isAvailable probes a class by name. The static DEBUG flag
 * enables logging under TAG.
 */
package availability;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import config.provider.ConfigLoader;
import app.camera.home.StringDecryptor;

/**
 * Pangle 配置加载器
 */
@SuppressLint("LongLogTag")
public class PangleRewardAdapter extends ConfigLoader<Object, Object> {

    /**
     * TAG is computed once at class load and shared by every log call below.
     */
    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;

    @Override
    public void init(Context context) {
        super.init(context);
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        PangleSdkManager.initialize(context);
    }

    @Override
    public boolean isAvailable() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        try {
            // The loaded Class is used only for the debug log; whether loading succeeds alone
            // decides the result.
            Class<?> c = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + c);
            }
            return true;
        } catch (Throwable t) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), t);
            }
            return false;
        }
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt("");
    }
}
