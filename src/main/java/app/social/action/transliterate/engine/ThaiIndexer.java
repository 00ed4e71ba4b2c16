package app.social.action.transliterate.engine;

import android.content.Context;

public class ThaiIndexer extends BaseIndexer {

    public ThaiIndexer(Context context) {
        super(context);
    }

    // Thai leading vowels are written before their consonant, so index by the next character.
    @Override
    public int getCharOffset(char c) {
        if (c == 0xe40 || c == 0xe41 ||
                c == 0xe42 || c == 0xe43 || c == 0xe44) {
            return 1;
        }
        return super.getCharOffset(c);
    }
}
