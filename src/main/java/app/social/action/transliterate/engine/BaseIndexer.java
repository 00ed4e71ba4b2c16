/*
 * Maps the first meaningful character of a display string to an index character, using a table
 * loaded from a string-array resource during construction. getIndex trims the text, then passes it
 * through the findStart, getCharOffset and normalize hooks before looking it up. Subclasses such
 * as ThaiIndexer and PinyinIndexer override these hooks.
 */
package app.social.action.transliterate.engine;

import android.content.Context;

import java.util.HashMap;

import core.camera.home.StringTable;

import app.social.action.ActivityHolder;

public abstract class BaseIndexer {
    public static final String DEFAULT_INDEX = StringTable.decrypt("");

    public Context context;

    public HashMap<Character, Character> charIndexMap;

    public boolean unknownAsSharp = true;

    public BaseIndexer(Context context) {
        StringTable.decrypt("");
        if (this.context == null) {
            this.context = context;
        }
        if (charIndexMap == null) {
            charIndexMap = new HashMap<Character, Character>();
            loadIndex();
        }
    }

    /**
     * Each entry's first character becomes the index for every character in that entry, so entries
     * must be non-empty. A character mapped by an earlier entry keeps its first index: "Aa"
     * followed by "Ba" leaves a mapped to A.
     */
    public final void loadIndex() {
        String[] indexArr = context.getResources().getStringArray(
                ActivityHolder.all_char_index_array);
        for (String index : indexArr) {
            int len = index.length();
            char indexChar = index.charAt(0);
            for (int i = 0; i < len; i++) {
                char tc = index.charAt(i);
                if (!charIndexMap.containsKey(tc)) {
                    charIndexMap.put(tc, indexChar);
                }
            }
        }
    }

    public Character getIndex(CharSequence sequence) {
        String display = sequence.toString().trim();
        int s = findStart(display);
        // An empty or all-blank sequence throws here, because charAt reads past the end of the
        // string.
        char c = normalize(display.charAt(s + getCharOffset(display.charAt(s))));
        Character result = charIndexMap.get(c);
        if (result != null) {
            return result;
        }
        // unknownAsSharp starts as true, so unmapped characters give '#'; only when it is cleared
        // do digits give '#' and other characters give the first character of DEFAULT_INDEX.
        if (unknownAsSharp) {
            return '#';
        }
        if (c >= '0' && c <= '9') {
            return '#';
        }
        return DEFAULT_INDEX.charAt(0);
    }

    public int findStart(String display) {
        return 0;
    }

    public int getCharOffset(char c) {
        return 0;
    }

    public char normalize(char c) {
        return c;
    }
}
