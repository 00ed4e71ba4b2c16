package app.sms.share.picker.pinyin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import app.social.action.transliterate.engine.BaseIndexer;
import app.social.action.transliterate.engine.PinyinIndexer;
import app.social.action.transliterate.engine.ThaiIndexer;

/**
 * The contact list's index letter: Thai names by the Thai indexer, all others by pinyin.
 */
public final class PinyinUtils {
    public static BaseIndexer indexer;

    public static Character getPinyinInitial(Context context, String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return '#';
        }
        if (indexer == null) {
            indexer = "th".equals(Locale.getDefault().getLanguage()) ? new ThaiIndexer(context) : new PinyinIndexer(context);
        }
        return indexer.getIndex(name);
    }
}
