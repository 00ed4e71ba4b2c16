/*
 * Wraps an AppInfo implementation that is loaded by class name through reflection and passes most
 * queries straight to it. Version code and name are read from the wrapped object once, at
 * construction, and kept in mutable fields. A non-positive code is later replaced with the value
 * AppUtil reads from the app context. An empty name is requested again from the wrapped object on
 * each call until one arrives. Package name, token and secret are not forwarded directly: they
 * come from Photo's static methods, which receive the wrapped object.
 */
package app.messaging.bridge.tracking;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.camera.home.StringDecryptor;

import app.cache8.AppContext;
import app.core.bridge.device.AppUtil;
import app.warmup.AppInfo;

public class ActivityAttachListener implements AppInfo {
    public final AppInfo delegate;
    public int versionCode;
    public String versionName;

    /**
     * Class.forName and newInstance need an accessible no-argument constructor. Every failure is
     * thrown to the caller, so no wrapper exists without a delegate.
     */
    public ActivityAttachListener(String className) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        Class cls = Class.forName(className);
        delegate = (AppInfo) cls.newInstance();
        versionName = delegate.getVersionName();
        versionCode = delegate.getVersionCode();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public int getVersionCode() {
        // Zero or a negative value from the delegate counts as missing. A positive fallback result
        // is cached, so later calls skip the lookup.
        if (versionCode <= 0) {
            versionCode = AppUtil.getVersionCode(AppContext.getContext());
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            versionName = delegate.getVersionName();
        }
        // The empty name is still returned after the error is logged, so callers must cope with an
        // empty or null value.
        if (TextUtils.isEmpty(versionName)) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        return versionName;
    }

    @Override
    public boolean isDebug() {
        return delegate.isDebug();
    }

    @Override
    public String getPackageName() {
        return Photo.getPackageName(delegate);
    }

    @Override
    public String getPath() {
        return delegate.getPath();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    @Override
    public String getToken() {
        return Photo.getToken(delegate);
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    @Override
    public String getSecret() {
        return Photo.getSecret(delegate);
    }

    @Override
    public String getRegion() {
        return delegate.getRegion();
    }

    @Override
    public String toString() {
        return "";
    }
}
