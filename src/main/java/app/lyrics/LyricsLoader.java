/*
 * Converts between lyric text and LyricLine lists. load parses content directly, or, when the
 * content contains a marker, resolves a URL from it, downloads that URL with HttpFetcher and
 * parses the download. Parsing splits content on a StringDecryptor marker into entries, each made
 * of a time line and a text line, and the text is resolved against the path through UrlUtils. save
 * serializes lines and writes them back into the file, keeping any header before the marker, while
 * dispatch parses content and reports to a LyricsCallback.
 */
package app.lyrics;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.camera.home.StringDecryptor;

public class LyricsLoader {
    /**
     * On the main thread, builds a Handler that hands messages with what == 1 to dispatch.
     */
    public LyricsLoader() {
        if (ThreadUtils.isMainThread())
            // Messages with what == 1 carry { path, content, callback }
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        Object[] objs = (Object[])msg.obj;
                        LyricsLoader.this.dispatch((String)objs[0], (String)objs[1], (LyricsCallback)objs[2]);
                    }
                }
            };
    }

    /**
     * Builds one entry per line: a marker, the time as produced by float-to-string concatenation
     * (12.5f gives "12.5"), a second marker, the text and a newline. A null or empty list gives an
     * empty string.
     */
    public String serialize(List<LyricLine> lines) {
        String ret = "";
        if (lines != null)
            for (int i = 0; i < lines.size(); i++) {
                LyricLine line = lines.get(i);
                ret += StringDecryptor.decrypt("");
                ret += line.getTime();
                ret += StringDecryptor.decrypt("");
                ret += line.getText() + "\n";
            }
        return ret;
    }

    /**
     * Writes the serialized lines into the existing file at path. Nothing is written and false is
     * returned when the lines serialize to nothing or the file reads as empty.
     */
    public boolean save(@NonNull String path, List<LyricLine> lines) {
        boolean res = false;
        String text = serialize(lines);
        if (!TextUtils.isEmpty(text)) {
            String src = FileUtils.readFile(path);
            if (!TextUtils.isEmpty(src)) {
                // When the marker occurs after the start, the text before its first occurrence is
                // kept as a header and the old entries are replaced. A marker at index 0, or no
                // marker at all, keeps no header, and the new text is wrapped in markers instead.
                int i = src.indexOf(StringDecryptor.decrypt(""));
                if (i > 0) {
                    String before = src.substring(0, i);
                    // Makes sure the header ends with a line break before the entries start.
                    if (!before.endsWith("\n"))
                        before += "\n";
                    text = before + text + StringDecryptor.decrypt("");
                } else {
                    text = StringDecryptor.decrypt("") + text + StringDecryptor.decrypt("");
                }
                res = FileUtils.writeFile(path, text);
            }
        }
        return res;
    }

    /**
     * Returns null for empty content, when no referenced URL can be found, or when the fetched
     * data yields no entries.
     */
    public List<LyricLine> load(String path, String content) {
        List<LyricLine> lines = null;
        if (!TextUtils.isEmpty(content))
            if (content.contains(StringDecryptor.decrypt(""))) {
                // The fetched data is parsed with the URL as its base, so relative texts resolve
                // against the download location and not against the local path.
                String lyrics = findLyricsUrl(path, content);
                if (!TextUtils.isEmpty(lyrics)) {
                    HttpFetcher http = new HttpFetcher();
                    String data = http.fetch(lyrics);
                    lines = parseLines(lyrics, data);
                }
            } else {
                lines = parseLines(path, content);
            }
        return lines;
    }

    /**
     * Takes the second marker-separated segment and returns its second line, trimmed and resolved
     * against path. For example, the segments "head" and "x\nrel/a\n" give "rel/a", resolved
     * against path. Returns null when there are fewer than two segments or fewer than two lines.
     */
    public final String findLyricsUrl(String path, String content) {
        if (!TextUtils.isEmpty(content)) {
            String[] segments = content.split(StringDecryptor.decrypt(""));
            if (segments.length > 1) {
                String[] lines = segments[1].split("\n");
                if (lines.length > 1) {
                    String url = lines[1].trim();
                    return UrlUtils.resolve(path, url);
                }
            }
        }
        return null;
    }

    /**
     * Skips the first piece, which holds whatever comes before the first marker, and parses each
     * later piece. Returns null when the segment is empty or splits into fewer than two pieces;
     * otherwise it returns a list, which may be empty.
     */
    public final List<LyricLine> parseLines(String path, String segment) {
        if (!TextUtils.isEmpty(segment)) {
            String[] lines = segment.split(StringDecryptor.decrypt(""));
            if (lines.length > 1) {
                List<LyricLine> list = new ArrayList<>(lines.length - 1);
                for (int i = 1; i < lines.length; i++) {
                    String line = lines[i];
                    // A segment without a line break gives no line.
                    LyricLine parsed = parseLine(path, line);
                    if (parsed != null)
                        list.add(parsed);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Splits the entry on line breaks: the first piece, trimmed, is the time and the second,
     * trimmed, is the text resolved against path. Any further pieces are ignored.
     */
    public final LyricLine parseLine(@NonNull String path, @NonNull String line) {
        LyricLine result = null;
        String[] elements = line.split("\n");
        if (elements.length >= 2) {
            float time = parseTime(elements[0].trim());
            String text = elements[1].trim();
            text = UrlUtils.resolve(path, text);
            result = new LyricLine(text, time);
        }
        return result;
    }

    /**
     * When the value ends with the marker, only its last character is removed; a value that cannot
     * be parsed gives 0.0.
     */
    public final float parseTime(@NonNull String value) {
        if (value.endsWith(StringDecryptor.decrypt("")))
            value = value.substring(0, value
                    .length() - 1);
        float time = 0.0F;
        try {
            time = Float.parseFloat(value);
        } catch (NumberFormatException numberFormatException) {}
        return time;
    }

    /**
     * Parses the content on the calling thread and, for a non-null callback, calls exactly one
     * method: onLyricsLoaded for a non-empty list, onNoLyrics otherwise.
     */
    public final void dispatch(String path, String content, LyricsCallback callback) {
        List<LyricLine> lines = parseLines(path, content);
        if (callback != null)
            if (lines != null && lines.size() > 0) {
                callback.onLyricsLoaded(lines);
            } else {
                callback.onNoLyrics();
            }
    }
}
