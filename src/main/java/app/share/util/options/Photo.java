/*
 * Photo keeps photo metadata in nullable public fields, and fluent setters return the same object
 * so calls can be chained. getKey, getType and toBundle override the parent class and supply its
 * key, type and Bundle form. toBundle copies into a new Bundle only the fields that hold a value,
 * so the Bundle's contents depend on which fields were set before the call.
 */
package app.share.util.options;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.camera.home.StringDecryptor;

/**
 * Photo Model.
 */
public class Photo extends ActivityAttachListener {

    /**
     * All fields start null. Fields with no setter here (description, location, author, format,
     * originalOrientation) are assigned directly.
     */
    @Nullable
    public String thumbnail, path, format, description, date, location, key, author, name, originalOrientation, camera, title, tag, note;
    /**
     * These are Integer rather than int so that null can mean "not set". toBundle writes every
     * non-null value, so an explicit 0 is still stored. width, height, orientation and rotation
     * have no setter here.
     */
    @Nullable
    public Integer size, width, height, orientation, rotation;

    @NonNull
    @Override
    public String getKey() {
        // The result comes from StringDecryptor.decrypt and does not read the key field. setKey
        // only changes what toBundle stores.
        return StringDecryptor.decrypt("");
    }

    @Override
    public int getType() {
        // The same constant is returned for every instance.
        return 67244405;
    }

    /**
     * @param key - photo key
     * @return photo obj
     */
    @NonNull
    public Photo setKey(@Nullable String key) {
        // Setters assign without validation; a null or empty string leaves the field out of
        // toBundle.
        this.key = key;
        return this;
    }

    /**
     * @param path - photo path
     * @return photo obj
     */
    @NonNull
    public Photo setPath(@Nullable String path) {
        this.path = path;
        return this;
    }

    /**
     * @param name - photo name
     * @return photo obj
     */
    @NonNull
    public Photo setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    /**
     * @param camera - photo camera
     * @return photo obj
     */
    @NonNull
    public Photo setCamera(@Nullable String camera) {
        this.camera = camera;
        return this;
    }

    /**
     * @param date - photo date
     * @return photo obj
     */
    @NonNull
    public Photo setDate(@Nullable String date) {
        this.date = date;
        return this;
    }

    /**
     * @param thumbnail - photo thumbnail
     * @return photo obj
     */
    @NonNull
    public Photo setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    /**
     * @param size - photo size
     * @return photo obj
     */
    @NonNull
    public Photo setSize(@Nullable Integer size) {
        this.size = size;
        return this;
    }

    /**
     * @param title - photo title
     * @return photo obj
     */
    @NonNull
    public Photo setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    /**
     * @param tag - photo tag
     * @return photo obj
     */
    @NonNull
    public Photo setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * @param note - photo note
     * @return photo obj
     */
    @NonNull
    public Photo setNote(@Nullable String note) {
        this.note = note;
        return this;
    }

    @Override
    @NonNull
    public Bundle toBundle() {

        // A new Bundle is built on each call, so later field changes do not alter a Bundle already
        // returned.
        Bundle bundle = new Bundle();

        // String fields go through Strings.isNullOrEmpty, so both null and "" are left out; a name
        // of "" adds no entry.
        if (!Strings.isNullOrEmpty(name)) {
            bundle.putString(StringDecryptor.decrypt(""), name);
        }

        if (!Strings.isNullOrEmpty(key)) {
            bundle.putString(StringDecryptor.decrypt(""), key);
        }

        if (!Strings.isNullOrEmpty(tag)) {
            bundle.putString(StringDecryptor.decrypt(""), tag);
        }

        if (!Strings.isNullOrEmpty(note)) {
            bundle.putString(StringDecryptor.decrypt(""), note);
        }

        // Integer fields are checked only for null. putInt unboxes the value after that check, so
        // it cannot throw NullPointerException here.
        if (orientation != null) {
            bundle.putInt(StringDecryptor.decrypt(""), orientation);
        }

        if (rotation != null) {
            bundle.putInt(StringDecryptor.decrypt(""), rotation);
        }

        if (!Strings.isNullOrEmpty(camera)) {
            bundle.putString(StringDecryptor.decrypt(""), camera);
        }

        if (width != null) {
            bundle.putInt(StringDecryptor.decrypt(""), width);
        }

        if (!Strings.isNullOrEmpty(author)) {
            bundle.putString(StringDecryptor.decrypt(""), author);
        }

        if (!Strings.isNullOrEmpty(date)) {
            bundle.putString(StringDecryptor.decrypt(""), date);
        }

        if (!Strings.isNullOrEmpty(description)) {
            bundle.putString(StringDecryptor.decrypt(""), description);
        }

        if (!Strings.isNullOrEmpty(title)) {
            bundle.putString(StringDecryptor.decrypt(""), title);
        }

        if (!Strings.isNullOrEmpty(location)) {
            bundle.putString(StringDecryptor.decrypt(""), location);
        }

        if (!Strings.isNullOrEmpty(path)) {
            bundle.putString(StringDecryptor.decrypt(""), path);
        }

        if (size != null) {
            bundle.putInt(StringDecryptor.decrypt(""), size);
        }

        if (height != null) {
            bundle.putInt(StringDecryptor.decrypt(""), height);
        }

        if (!Strings.isNullOrEmpty(format)) {
            bundle.putString(StringDecryptor.decrypt(""), format);
        }

        if (!Strings.isNullOrEmpty(thumbnail)) {
            bundle.putString(StringDecryptor.decrypt(""), thumbnail);
        }

        // originalOrientation is a String and is stored with putString, unlike the Integer
        // orientation above.
        if (!Strings.isNullOrEmpty(originalOrientation)) {
            bundle.putString(StringDecryptor.decrypt(""), originalOrientation);
        }

        // Readers must expect missing entries for unset fields; for an absent key, Bundle.getInt
        // returns 0 and getString returns null.
        return bundle;
    }
}
