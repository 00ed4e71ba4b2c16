/*
 * Wraps a JSONObject as an AdRegistry. toString returns the JSON text, and equality and hashing
 * follow the wrapped object's own equals and hashCode.
 */
package app.wallpaper.main.core.util;

import org.json.JSONObject;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityAttachListener implements AdRegistry{

    public final JSONObject json;

    public ActivityAttachListener(JSONObject json) {
        // A null json fails here, before the field is assigned.
        Intrinsics.checkNotNullParameter(json, StringDecryptor.decrypt(""));
        this.json = json;
    }

    @Override
    public String toString() {
        // The text is rendered on each call, so later puts into the same JSONObject through
        // AdManager show up in the result.
        String result = this.json.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecryptor.decrypt(""));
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
        if (!Intrinsics.areEqual(this.json, ((ActivityAttachListener) obj).json)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }
}
