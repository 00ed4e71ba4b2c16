/*
 * Adapter for a config loader: attaching it launches AdSdkInitializer through Launcher after the
 * base attach. It reports itself available only when the class named by a decrypted string can be
 * loaded, and its names also come from decrypted strings.
 */
package app.ads.init.adapters;

import android.annotation.SuppressLint;
import android.content.Context;

import app.camera.home.StringDecryptor;

import app.ads.callback.provider.Launcher;
import app.ads.init.AdSdkInitializer;
import config.provider.ConfigLoader;

@SuppressLint("LongLogTag")
public class AdapterAlpha extends ConfigLoader<Object, Object> {
    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // Launcher receives the initializer class rather than an instance.
        Launcher.with(AdSdkInitializer.class).launch(context);
    }

    @Override
    public boolean isAvailable() {
        try {
            // Class.forName also initializes the class, so any Throwable from loading or static
            // setup makes this false.
            Class.forName(StringDecryptor.decrypt(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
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
