/*
 * Holds final references to a string map and a text value, with value equality and hashing over
 * both; HtmlImageGetter hands instances of it to its success consumers.
 */
package app.ads.callback.loader;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.camera.home.StringDecryptor;

public final class StringTable {
    public final Map<String, String> map;

    public final String text;

    /**
     * Both arguments are checked non-null, so hashCode can call map.hashCode and text.hashCode
     * without guards.
     */
    public StringTable(Map<String, String> map, String text) {
        Intrinsics.checkNotNull(map,StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(text,StringDecryptor.decrypt(""));

        this.map = map;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final Map<String, String> getMap() {
        return this.map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringTable)) {
            return false;
        }
        StringTable stringTable = (StringTable) other;
        // Map comparison is by entries, so distinct map instances holding the same entries compare
        // equal.
        if (!Intrinsics.areEqual(this.map, stringTable.map)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, stringTable.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a map hash of 2 and a text hash of 5 give 2*31+5 = 67.
        return (this.map.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + this.map + StringDecryptor.decrypt("") + this.text + ")";
    }

}
