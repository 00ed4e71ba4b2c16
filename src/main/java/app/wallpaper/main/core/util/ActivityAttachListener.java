package app.wallpaper.main.core.util;

import org.json.JSONObject;

import app.camera.home.StringDecryptor;

import support.lang.internal.BundleHelper;

public final class ActivityAttachListener implements AdRegistry{

    public final JSONObject json;

    public ActivityAttachListener(JSONObject json) {
        BundleHelper.checkNotNullParameter(json, StringDecryptor.decrypt(""));
        this.json = json;
    }

    @Override
    public String toString() {
        String result = this.json.toString();
        BundleHelper.checkNotNullExpressionValue(result, StringDecryptor.decrypt(""));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityAttachListener)) {
            return false;
        }
        if (!BundleHelper.areEqual(this.json, ((ActivityAttachListener) obj).json)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }
}
