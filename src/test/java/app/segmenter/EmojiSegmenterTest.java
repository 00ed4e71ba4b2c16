package app.segmenter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// Job 47: a string of emoji and text is split into its emoji, joined sequences and modifiers staying whole.
public class EmojiSegmenterTest {
    @Test
    public void splitsAStringIntoItsEmoji() {
        String text = "a\uD83D\uDE00\uD83D\uDC4D\uD83C\uDFFD\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67"
                + "1\uFE0F\u20E3\u2764\uFE0F";
        List<String> parts = new ArrayList<>();
        List<Boolean> emoji = new ArrayList<>();
        for (EmojiSegmenter.Node node : EmojiSegmenter.INSTANCE.segment(text)) {
            parts.add(text.substring(node.getStartIndex(), node.getStartIndex() + node.getLength()));
            emoji.add(node.isEmoji);
        }
        List<String> expected = new ArrayList<>();
        expected.add("a");
        expected.add("\uD83D\uDE00");
        expected.add("\uD83D\uDC4D\uD83C\uDFFD");
        expected.add("\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67");
        expected.add("1\uFE0F\u20E3");
        expected.add("\u2764\uFE0F");
        assertEquals(expected, parts);
        assertEquals(Boolean.FALSE, emoji.get(0));
        assertEquals(Boolean.TRUE, emoji.get(1));
    }
}
