// Stand-in: the emoji library's Google emoji data (com.vanniktech.emoji.google), handed on as this app's GoogleEmoji in the chunks the providers join.
package app.catalog.items.groups.providers;

import java.util.ArrayList;
import java.util.List;

import app.catalog.items.groups.GoogleEmoji;
import com.vanniktech.emoji.EmojiCategory;

final class GoogleEmojiData {
    // Chunk index of count: together the chunks of a category hold all its emoji, in order.
    static List<GoogleEmoji> chunk(EmojiCategory category, int index, int count) {
        List<? extends com.vanniktech.emoji.Emoji> all = category.getEmojis();
        List<GoogleEmoji> out = new ArrayList<>();
        for (com.vanniktech.emoji.Emoji emoji : all.subList(all.size() * index / count, all.size() * (index + 1) / count)) {
            out.add(convert((com.vanniktech.emoji.google.GoogleEmoji) emoji));
        }
        return out;
    }

    static GoogleEmoji convert(com.vanniktech.emoji.google.GoogleEmoji emoji) {
        List<GoogleEmoji> variants = new ArrayList<>();
        for (com.vanniktech.emoji.google.GoogleEmoji variant : emoji.getVariants()) variants.add(convert(variant));
        return new GoogleEmoji(emoji.getUnicode(), emoji.getShortcodes(), emoji.getX$emoji_google_release(),
                emoji.getY$emoji_google_release(), emoji.isDuplicate(), variants, null);
    }
}
