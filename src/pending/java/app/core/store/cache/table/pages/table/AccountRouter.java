/*
 * Adapts HtmlImageGetter items for a CopyDialog and keeps two linked tables in the second
 * registry, one hook over the image node and one over the image reference node. indexOf registers
 * each image in the first table, copies the returned index into the second and increments both
 * node counters, so the two counts rise together. Items are read from the reader's images, and
 * moves and removals go to the page cache.
 */
package app.core.store.cache.table.pages.table;

import app.core.store.cache.table.cache.TreeAdapter;
import app.core.store.cache.index.table.PageCache;
import app.core.store.table.table.ConfigRegistrarThree;
import app.core.store.table.table.HtmlImageGetter;
import app.core.store.table.table.Records;
import app.core.store.table.table.SectionRegistry;

public class AccountRouter extends CopyDialog<HtmlImageGetter> {
    public ConfigRegistrarThree.TreeNode node = null;
    public ConfigRegistrarThree.TreeNode other = null;
    public SectionRegistry.Hook first = null;
    public SectionRegistry.Hook second = null;

    public AccountRouter(TreeAdapter holder, SectionRegistry parent1, SectionRegistry parent2, PageCache cache) {
        super(holder, parent1, cache);
        if (parent2 != null) {
            this.node = parent2.info().imageNode;
            this.other = parent2.info().imageRefNode;
            this.first = parent2.createHook(node);
            this.second = parent2.createHook(other);
        }
    }

    @Override
    public void moveItem(PageCache cache, int from, int to, int fromSection, int toSection) {
        if (from != fromSection) {
            // This runs only when from differs from fromSection, for example moveSorted(2, 6). to
            // and toSection are ignored.
            cache.moveSorted(from, fromSection);
        }
    }

    @Override
    public HtmlImageGetter getCount(Records.Reader holder) {
        return holder.images();
    }

    @Override
    public int indexOf(HtmlImageGetter image) {
        // The index from the first table is also recorded in the second one.
        int index = first.register(image);
        second.add(index);
        node.count++;
        // Both counters rise on every call, even when register returns an index already seen.
        other.count++;
        return index;
    }

    @Override
    public ConfigRegistrarThree.TreeNode getHook(SectionRegistry parent) {
        return parent.info().imageNode;
    }

    @Override
    public void removeItem(PageCache cache, int position, int deleteCount) {
        // deleteCount is not used, so a single entry at position is removed.
        cache.removeEntry(position);
    }

}
