/*
 * Holds one configuration entry: an enabled flag, an integer level, a double ratio and a label. It
 * converts the entry to and from a JSONObject using keys produced by StringDecryptor, and toString
 * renders the same four fields through Guava's toStringHelper.
 */
package app.model.config;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;

public class ConfigData implements Cloneable {
    @NonNull
    public Integer level;
    @NonNull
    public Double ratio;
    @NonNull
    public String label;
    public boolean enabled;

    public ConfigData(boolean enabled, @NonNull Integer level, @NonNull Double ratio, @NonNull String label) {
        this.enabled = enabled;
        this.level = level;
        this.ratio = ratio;
        this.label = label;
    }

    @NonNull
    public static ConfigData fromJson(@NonNull JSONObject jsonObj) throws JSONException {
        return new ConfigData(
                jsonObj.getBoolean(StringDecryptor.decrypt("")),
                jsonObj.getInt(StringDecryptor.decrypt("")),
                jsonObj.getDouble(StringDecryptor.decrypt("")),
                jsonObj.getString(StringDecryptor.decrypt(""))
        );
    }

    @NonNull
    @Override
    public String toString() {
         return MoreObjects.toStringHelper(StringDecryptor.decrypt(""))
                .add(StringDecryptor.decrypt(""), enabled)
                .add(StringDecryptor.decrypt(""), level)
                .add(StringDecryptor.decrypt(""), ratio)
                .add(StringDecryptor.decrypt(""), label)
                .toString();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public ConfigData clone() {
        try {
            // super.clone already copies every field; the assignments below store the same
            // references. Integer, Double and String are immutable, so sharing them between copies
            // cannot carry changes from one to the other.
            ConfigData config = (ConfigData) super.clone();
            config.level = level;
            config.ratio = ratio;
            config.label = label;
            config.enabled = enabled;
            return config;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached.
            throw new AssertionError();
        }
    }

    @NonNull
    public Integer getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject configObj = new JSONObject();
        configObj.put(StringDecryptor.decrypt(""), enabled);
        configObj.put(StringDecryptor.decrypt(""), level);
        configObj.put(StringDecryptor.decrypt(""), ratio);
        configObj.put(StringDecryptor.decrypt(""), label);
        return configObj;
    }
}
