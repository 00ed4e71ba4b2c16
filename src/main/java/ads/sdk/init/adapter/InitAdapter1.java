/*
 * Config loader that, on attach, runs ActivityAttachListener through Launcher to initialize the ad
 * SDK with the given context. isAvailable reports whether a named class can be loaded, and name
 * and key come from StringDecryptor.
 */
package ads.sdk.init.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import app.camera.home.StringDecryptor;

import app.ads.callback.provider.Launcher;

import ads.sdk.init.ActivityAttachListener;

@SuppressLint("LongLogTag")
public class InitAdapter1 extends config.provider.ConfigLoader<Object, Object> {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        Launcher.of(ActivityAttachListener.class).launch(context);
    }

    @Override
    public boolean isAvailable() {
        try {
            // Catching Throwable also turns linkage errors and failures in that class's static
            // initializer into false, not just a missing class.
            Class.forName(StringDecryptor.decrypt(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getKey() {
        return StringDecryptor.decrypt("");
    }
}
