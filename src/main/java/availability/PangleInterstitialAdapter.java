/*
 * Follows the same loader pattern without logging. init forwards the context to
 * PangleSdkManager.initialize, and isAvailable probes for a class by name. getName and getVersion
 * return StringDecryptor strings.
 */
package availability;

import android.annotation.SuppressLint;
import android.content.Context;

import config.provider.ConfigLoader;
import app.camera.home.StringDecryptor;

/**
 * Pangle 配置加载器
 */
@SuppressLint("LongLogTag")
public class PangleInterstitialAdapter extends ConfigLoader<Object, Object> {

    static {
        // The result is computed once when the class loads and is discarded.
        StringDecryptor.decrypt("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        PangleSdkManager.initialize(context);
    }

    @Override
    public boolean isAvailable() {
        try {
            Class.forName(StringDecryptor.decrypt(""));
            return true;
        } catch (Throwable t) {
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
