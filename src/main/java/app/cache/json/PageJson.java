/*
 * Converts lyric data and page records to and from JSON text, and adds small matching and
 * time-formatting helpers. encodeEntries writes an object whose single value is a JSON array
 * turned into a string, each element holding a line's text and its time as text; parseEntryList
 * reads that shape back, parsing the inner string a second time. encodeRecord and parseRecord do
 * the same for the five PageRecord values, and getLineCount and parseName both go through
 * parseRecord, so an unparseable record gives -1 or null instead of an exception. Codec has no
 * fields, so the shared INSTANCE can serve every caller.
 */
package app.cache.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;
import app.lyrics.LyricLine;

import kotlin.text.StringsKt;
import app.lyrics.LyricsSearcher;

/**
 * json工具
 */
public final class PageJson {
    static {
        // Decrypted once when the class loads; the results are not kept.
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static final Codec INSTANCE = new Codec();

    /**
     * 解析、编码
     */
    public static final class Codec {
        public Codec() {
        }

        public EntryList parseEntryList(String lyrics) throws JSONException {
            // Null or empty input gives an empty list rather than a JSONException, which pairs
            // with encodeEntries returning an empty string for a null list.
            if (TextUtils.isEmpty(lyrics)) return new EntryList(new ArrayList<>());

            JSONObject origin = new JSONObject(lyrics);
            // The array is stored as a string value, so it is read with getString and then parsed
            // a second time.
            JSONArray array = new JSONArray(origin.getString(StringDecryptor.decrypt("")));
            List<LyricLine> entries = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                Object item = array.get(i);
                // Each element must be a JSON object; anything else makes this cast throw
                // ClassCastException, which is not a JSONException.
                JSONObject entry = (JSONObject) item;
                String text = entry.getString(StringDecryptor.decrypt(""));
                String time = entry.getString(StringDecryptor.decrypt(""));
                // Time is kept as text; non-numeric text throws NumberFormatException and aborts
                // the whole parse, so one bad entry loses all entries.
                float entryTime = Float.parseFloat(time);
                entries.add(new LyricLine(text, entryTime));
            }
            return new EntryList(entries);
        }

        public int getLineCount(String record) {
            PageRecord pageRecord = parseRecord(record);
            // -1 signals a record that parseRecord rejected.
            return pageRecord != null ? pageRecord.getLines() : -1;
        }

        public String parseName(String lyrics) {
            PageRecord pageRecord = parseRecord(lyrics);
            return pageRecord != null ? pageRecord.getName() : null;
        }

        public PageRecord parseRecord(String lyrics) {
            // Any failure, such as null or malformed text, a missing key or a value of the wrong
            // type, is caught and becomes null, so callers must check for null.
            try {
                JSONObject entry = new JSONObject(lyrics);
                String name = entry.getString(StringDecryptor.decrypt(""));
                String path = entry.getString(StringDecryptor.decrypt(""));
                long timestamp = entry.getLong(StringDecryptor.decrypt(""));
                int lines = entry.getInt(StringDecryptor.decrypt(""));
                int count = entry.getInt(StringDecryptor.decrypt(""));
                return new PageRecord(name, path, timestamp, lines, count);
            } catch (Exception e) {
                return null;
            }
        }

        public String encodeRecord(
                String name,
                String path,
                long timestamp,
                int lines,
                int count
        ) throws JSONException {
            // Writes the five values in the order parseRecord reads them: name, path, timestamp as
            // a long, lines and count as ints. A null name or path removes that key instead of
            // storing it, so parseRecord would then return null.
            JSONObject entry = new JSONObject();
            entry.put(StringDecryptor.decrypt(""), name);
            entry.put(StringDecryptor.decrypt(""), path);
            entry.put(StringDecryptor.decrypt(""), timestamp);
            entry.put(StringDecryptor.decrypt(""), lines);
            entry.put(StringDecryptor.decrypt(""), count);
            return entry.toString();
        }

        public String encodeEntries(List<LyricLine> entryList) throws JSONException {
            // A null list yields an empty string; an empty but non-null list still yields an
            // object holding an empty array.
            if (entryList == null) return "";

            JSONObject origin = new JSONObject();
            JSONArray array = new JSONArray();
            for (LyricLine entry : entryList) {
                String text = entry.getText();
                float time = entry.getTime();
                JSONObject entryJson = new JSONObject();
                entryJson.put(StringDecryptor.decrypt(""), text);
                // Time is stored as text via String.valueOf, e.g. 12.5f becomes "12.5", which
                // Float.parseFloat in parseEntryList reads back exactly.
                entryJson.put(StringDecryptor.decrypt(""), String.valueOf(time));
                array.put(entryJson);
            }
            String entries = array.toString();
            origin.put(StringDecryptor.decrypt(""), entries);
            return origin.toString();
        }

        public String clearName(String lyrics) throws JSONException {
            JSONObject json = new JSONObject(lyrics);
            // Replaces one field with an empty string and keeps every other field; text that is
            // not a JSON object throws JSONException.
            json.put(StringDecryptor.decrypt(""), "");
            return json.toString();
        }

        public boolean hasMatch(String query, List<? extends LyricLine> entries) {
            // Creates a new LyricsSearcher on every call and passes the list through a raw List
            // cast; the result is whatever attach returns.
            return new LyricsSearcher().attach(query, (List) entries);
        }

        // True when origin equals one of two fixed values (ignoring case)
        // or the lowercased query contains a fixed value.
        public boolean matches(String origin, String query) {
            boolean matchesOrigin;
            if (TextUtils.isEmpty(origin)) {
                matchesOrigin = false;
            } else {
                String searchKey = origin.toLowerCase();

                String targetLower = StringDecryptor.decrypt("").toLowerCase();
                // The second fixed value is compared only when the first one did not match.
                if (!TextUtils.equals(searchKey, targetLower)) {
                    String searchKey2 = origin.toLowerCase();

                    String targetLower2 = StringDecryptor.decrypt("").toLowerCase();
                    matchesOrigin = TextUtils.equals(searchKey2, targetLower2);
                } else {
                    matchesOrigin = true;
                }
            }

            boolean matchesQuery;
            if (TextUtils.isEmpty(query)) {
                matchesQuery = false;
            } else {
                String queryLower = query.toLowerCase();

                // Suffix test on the lowercased query with ignoreCase false, so a suffix
                // containing uppercase letters can never match.
                matchesQuery = StringsKt.endsWith(queryLower, StringDecryptor.decrypt(""), false);
            }

            if (!matchesOrigin) {
                return matchesQuery;
            }
            return true;
        }

        // Builds the text from milliseconds: seconds first, then minutes and hours are put in front.
        public String formatTime(long time) {
            // Milliseconds are rounded up to whole seconds, e.g. 61500 becomes 61.5 and then 62,
            // and 1 becomes 1, so any partial second counts as a full one.
            long validTime = (long) Math.ceil((time * 1.0f) / 1000);
            StringBuilder sb = new StringBuilder();
            // Trace for 3725 seconds: second is 5, minute is 62, minuteInHour is 2, and minute /
            // 60 is 1, giving an hour prefix of "1:".
            int second = (int) (validTime % 60);
            String decrypt0 = StringDecryptor.decrypt("");
            Object[] objArr = {Integer.valueOf(second)};
            String oneSecond = String.format(decrypt0, Arrays.copyOf(objArr, objArr.length));
            sb.append(oneSecond);
            long minute = validTime / 60;
            int minuteInHour = (int) (minute % 60);
            // When the minute within the hour is zero, one of two fixed strings is used instead,
            // chosen by whether total minutes exceed 59, that is, whether an hour part will be put
            // in front.
            String oneMinute = minuteInHour != 0 ? String.format(StringDecryptor.decrypt(""), Arrays.copyOf(new Object[]{Integer.valueOf(minuteInHour)}, 1)) : minute > 59 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            sb.insert(0, oneMinute);
            // The hour part has no padding and no upper bound, so 90000 seconds gives a prefix of
            // "25:".
            if (minute / 60 != 0) {
                sb.insert(0, (minute / 60) + ":");
            }
            String result = sb.toString();
            return result;
        }
    }
}
