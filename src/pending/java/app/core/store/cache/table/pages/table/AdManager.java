/*
 * Adapts AppInfoProvider items for a CopyDialog by indexing them through a hook on the second
 * registry's tree node and counting each indexOf call on that node. Unlike its siblings, moveItem
 * acts on the destination pair, and removeItem passes only the delete count to the page cache.
 */
package app.core.store.cache.table.pages.table;

import app.core.store.cache.table.cache.TreeAdapter;
import app.core.store.cache.table.store.ActivityHolder;
import app.core.store.cache.index.table.PageCache;
import app.core.store.table.table.AppInfoProvider;
import app.core.store.table.table.ConfigRegistrarThree;
import app.core.store.table.table.Records;
import app.core.store.table.table.SectionRegistry;

public class AdManager extends CopyDialog<AppInfoProvider> {
    public ConfigRegistrarThree.TreeNode node = null;
    public SectionRegistry.Hook adapter = null;

    public AdManager(TreeAdapter holder, SectionRegistry parent1, SectionRegistry parent2, PageCache cache) {
        super(holder, parent1, cache);
        if (parent2 != null) {
            this.adapter = parent2.createHook(this.node = parent2.info().treeNode);
        }
    }

    @Override
    public void moveItem(PageCache cache, int from, int to, int fromSection, int toSection) {
        // Only the destination pair matters: to 4 with toSection 2 calls shift(4, 2), equal values
        // do nothing, and from and fromSection are ignored.
        if (to != toSection) {
            cache.shift(to, toSection);
        }
    }

    @Override
    public int indexOf(AppInfoProvider info) {
        // The counter rises before the lookup, so it also counts calls whose lookup fails.
        node.count++;
        return adapter.indexOf(info);
    }

    @Override
    public AppInfoProvider getItem(ActivityHolder holder, AppInfoProvider info) {
        return holder.lookup(info);
    }

    @Override
    public AppInfoProvider getCount(Records.Reader holder) {
        return holder.first();
    }

    @Override
    public ConfigRegistrarThree.TreeNode getHook(SectionRegistry parent) {
        return parent.info().treeNode;
    }

    @Override
    public void removeItem(PageCache cache, int position, int deleteCount) {
        // position is not used, and the cache receives only deleteCount.
        cache.removeAll(deleteCount);
    }

}
