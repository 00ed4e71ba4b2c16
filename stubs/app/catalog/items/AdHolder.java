// Stand-in: the emoji library's EmojiCategory (the emoji of one category).
package app.catalog.items;

import java.util.ArrayList;
import java.util.List;

public interface AdHolder {

    List<? extends ImageItem> getPages();

    // The category's emoji as the app's emoji type (app.image.model.ImageItem).
    default List<app.image.model.ImageItem> getItems() {
        List<app.image.model.ImageItem> items = new ArrayList<>();
        for (ImageItem emoji : getPages()) items.add(new Picture(emoji));
        return items;
    }

    // One emoji under the app's emoji type: its variants, its text and the emoji it varies.
    final class Picture implements app.image.model.ImageItem {
        public final ImageItem emoji;

        public Picture(ImageItem emoji) {
            this.emoji = emoji;
        }

        @Override
        public List<app.image.model.ImageItem> getItems() {
            List<app.image.model.ImageItem> items = new ArrayList<>();
            for (ImageItem variant : emoji.getVariants()) items.add(new Picture(variant));
            return items;
        }

        @Override
        public String getSubtitle() {
            return emoji.getUnicode();
        }

        @Override
        public app.image.model.ImageItem getBase() {
            return emoji.getBase() == emoji ? this : new Picture(emoji.getBase());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Picture && emoji.equals(((Picture) other).emoji);
        }

        @Override
        public int hashCode() {
            return emoji.hashCode();
        }
    }
}
