/*
 * Replaces a character through Photo's companion search before uppercasing it, so the base class
 * indexes the substitute.
 */
package app.social.action.transliterate.engine;

import android.content.Context;

import java.util.ArrayList;

public class PinyinIndexer extends BaseIndexer {

    public PinyinIndexer(Context context) {
        super(context);
    }

    @Override
    public char normalize(char c) {

        char result = c;
        ArrayList<Photo.Companion> resultList = Photo.getCompanion().search(String.valueOf(c));
        if (resultList != null && !resultList.isEmpty()) {
            Photo.Companion detail = resultList.get(0);
            // Only a first result of type 2 swaps in the first character of its value; otherwise c
            // itself is uppercased.
            if (detail.type == 2) {
                char temp = detail.value.charAt(0);
                result = temp;
            }
        }
        return Character.toUpperCase(result);
    }
}
