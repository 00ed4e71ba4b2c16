/*
 * Receives a list of result objects delivered through a Handler message.
 */
package app.lyrics;

import java.util.List;

public interface LyricsListener {
    void onResult(List<Object> results);
}
