// Stand-in: Android's HanziToPinyin (get(String) -> tokens) under the name the files use, on ICU's Han-Latin transliterator.
package app.social.action.transliterate.engine;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public class Photo {
    public static final Photo INSTANCE = new Photo();

    public final Transliterator transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");

    public static Photo getCompanion() {
        return INSTANCE;
    }

    /** One token per run of Latin letters, per Han character, or per other character. */
    public ArrayList<Companion> search(String input) {
        ArrayList<Companion> tokens = new ArrayList<>();
        if (input == null) return tokens;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String s = String.valueOf(c);
            if (c < 0x250) {
                tokens.add(new Companion(Companion.LATIN, s, s));
            } else if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                tokens.add(new Companion(Companion.PINYIN, s, transliterator.transliterate(s)));
            } else {
                tokens.add(new Companion(Companion.UNKNOWN, s, s));
            }
        }
        return tokens;
    }

    public static class Companion {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String value;

        public Companion(int type, String source, String value) {
            this.type = type;
            this.source = source;
            this.value = value;
        }
    }
}
