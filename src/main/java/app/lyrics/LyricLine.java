/*
 * Mutable pair of a lyric text and its time value; only the text has a setter.
 */
package app.lyrics;

public class LyricLine {
    public String text;

    public float time;

    public LyricLine(String text, float time) {
        this.text = text;
        this.time = time;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public float getTime() {
        return this.time;
    }
}
