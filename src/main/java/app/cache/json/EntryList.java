package app.cache.json;

import java.util.List;

import app.camera.home.StringDecryptor;
import app.lyrics.LyricLine;

import u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935.u924u949_2;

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
        return StringDecryptor.decrypt("") + this.entries + StringDecryptor.decrypt("");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EntryList) && u924u949_2.यवततॉसेव(this.entries, ((EntryList) obj).entries);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<LyricLine> list = this.entries;
        return list != null ? list.hashCode() : 0;
    }

}
