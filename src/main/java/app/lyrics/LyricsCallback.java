/*
 * Receives either a non-empty list of parsed lyric lines or a no-lyrics signal.
 */
package app.lyrics;

import java.util.List;

public interface LyricsCallback {
    void onLyricsLoaded(List<LyricLine> lines);
    void onNoLyrics();
}
