/*
 * Loads lyrics from a file through LyricsLoader and can overwrite the texts of loaded lines with
 * file names from a folder before saving them back. attach sorts the names numerically, applies
 * them to the lines in order through applyTexts, drops the lines left without a name, and then
 * calls the loader's save on the parent path.
 */
package app.lyrics;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LyricsSearcher {
    public LyricsLoader loader = new LyricsLoader();

    public LyricsListener listener;

    public final void applyTexts(List<LyricLine> lyrics, List<String> texts) {
        if (lyrics == null || texts == null)
            return;
        int size = Math.min(lyrics.size(), texts.size());
        for (int i = 0; i < size; i++) {
            LyricLine lyric = lyrics.get(i);
            lyric.setText(texts.get(i));
        }
        if (size < lyrics.size())
            for (int j = lyrics.size() - 1; j >= size; j--)
                lyrics.remove(j);
    }

    public LyricsSearcher() {
        if (ThreadUtils.isMainThread())
            // Forwards messages with what == 1 to the listener
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1 && LyricsSearcher.this.listener != null)
                        LyricsSearcher.this.listener.onResult((List<Object>)msg.obj);
                }
            };
    }

    /**
     * Reads the file at path and passes its content to the loader, with parent as the base for
     * resolving. Returns null when either argument is empty.
     */
    public List<LyricLine> loadLyrics(String parent, String path) {
        List<LyricLine> result = null;
        if (!TextUtils.isEmpty(parent) && !TextUtils.isEmpty(path) && this.loader != null) {
            String data = FileUtils.readFile(path);
            result = this.loader.load(parent, data);
        }
        return result;
    }

    /**
     * Returns false for null or empty lyrics. When the listing fails, fileNames is null and
     * applyTexts leaves the lines untouched, but save is still attempted.
     */
    public boolean attach(String parent, List<LyricLine> lyrics) {
        if (lyrics != null && lyrics.size() > 0) {
            List<String> fileNames = FileUtils.listFiles(parent);
            if (fileNames != null)
                Collections.sort(fileNames, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return compareNumeric(o1, o2);
                    }

                    // A name that is not a number counts as 0
                    public int compareNumeric(String number1, String number2) {
                        int num1 = 0;
                        int num2 = 0;
                        try {
                            num1 = Integer.valueOf(number1).intValue();
                        } catch (Exception exception) {}
                        try {
                            num2 = Integer.valueOf(number2).intValue();
                        } catch (Exception exception) {}
                        // Ordering comes from subtraction: "10" against "2" gives 8, so "2" sorts
                        // first, unlike string order.
                        return num1 - num2;
                    }
                });
            applyTexts(lyrics, fileNames);
            return this.loader.save(parent, lyrics);
        }
        return false;
    }
}
