/*
 * Holds the five values of one page record in final fields, as built by
 * PageJson.Codec.parseRecord. equals compares all five fields, using null-safe comparison for name
 * and path, and hashCode combines them in the same order with the usual multiply-by-31 pattern,
 * treating a null string as 0.
 */
package app.cache.json;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class PageRecord {
    public final long timestamp;
    public final int lines;
    public final int count;
    public final String name;
    public final String path;

    public PageRecord(String name, String path, long timestamp, int lines, int count) {
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
        this.lines = lines;
        this.count = count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getLines() {
        return this.lines;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Each of the five fields follows its own fixed label string, and a closing fixed string
        // ends the text.
        return StringDecryptor.decrypt("") + this.name + StringDecryptor.decrypt("") + this.path + StringDecryptor.decrypt("") + this.timestamp + StringDecryptor.decrypt("") + this.lines + StringDecryptor.decrypt("") + this.count + StringDecryptor.decrypt("");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageRecord) {
                PageRecord pageRecord = (PageRecord) obj;
                if (Intrinsics.areEqual(this.name, pageRecord.name) && Intrinsics.areEqual(this.path, pageRecord.path) && this.timestamp == pageRecord.timestamp && this.lines == pageRecord.lines && this.count == pageRecord.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.path;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        long j = this.timestamp;
        // The long timestamp is folded into an int by XORing its high and low 32 bits before
        // mixing, so records that are equal always get equal hashes.
        return ((((((hashCode + hashCode2) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + this.lines) * 31) + this.count;
    }

}
