// Stand-in: the emoji library's EmojiCategory (the emoji of one category).
package app.catalog.items;

import java.util.List;

public interface AdHolder {

    List<? extends ImageItem> getPages();
}
