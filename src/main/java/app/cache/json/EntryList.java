/*
 * Wraps a list of lyric lines as one value: equals and hashCode defer to the list, so wrappers
 * over equal lists are equal, and a null list is allowed and hashes to 0.
 */
package app.cache.json;

import java.util.List;

import app.camera.home.StringDecryptor;
import app.lyrics.LyricLine;

import kotlin.jvm.internal.Intrinsics;

public final class EntryList {
    public final List<LyricLine> entries;

    public EntryList(List<LyricLine> list) {
        this.entries = list;
    }

    public final List<LyricLine> getEntries() {
        return this.entries;
    }

    @Override
    public String toString() {
        // The list's own toString text sits between two fixed strings.
        return StringDecryptor.decrypt("") + this.entries + StringDecryptor.decrypt("");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EntryList) && Intrinsics.areEqual(this.entries, ((EntryList) obj).entries);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<LyricLine> list = this.entries;
        return list != null ? list.hashCode() : 0;
    }

}
