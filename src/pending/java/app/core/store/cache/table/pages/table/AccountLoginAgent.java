/*
 * Adapts IntStore items for a CopyDialog through a hook on the second registry's hook node.
 * indexOf counts each call on that node and then asks the hook for the index. The other overrides
 * pass work to the reader, holder or page cache. node and adapter are set only when parent2 is
 * non-null, so indexOf needs that registry at construction.
 */
package app.core.store.cache.table.pages.table;

import app.core.store.cache.table.cache.TreeAdapter;
import app.core.store.cache.table.store.ActivityHolder;
import app.core.store.cache.index.table.PageCache;
import app.core.store.table.table.ConfigRegistrarThree;
import app.core.store.table.table.IntStore;
import app.core.store.table.table.Records;
import app.core.store.table.table.SectionRegistry;

public class AccountLoginAgent extends CopyDialog<IntStore> {
    public ConfigRegistrarThree.TreeNode node = null;
    public SectionRegistry.Hook adapter = null;

    public AccountLoginAgent(TreeAdapter holder, SectionRegistry parent1, SectionRegistry parent2, PageCache cache) {
        super(holder, parent1, cache);
        if (parent2 != null) {
            // The assignment inside the call gives the hook and the counter the same tree node,
            // which getHook also returns for that registry.
            this.adapter = parent2.createHook(this.node = parent2.info().hook);
        }
    }

    @Override
    public void moveItem(PageCache cache, int from, int to, int fromSection, int toSection) {
        // Only the source pair matters: from 3 with fromSection 5 calls putSlot(3, 5), equal
        // values do nothing, and to and toSection are ignored.
        if (from != fromSection) {
            cache.putSlot(from, fromSection);
        }
    }

    @Override
    public int indexOf(IntStore item) {
        node.count++;
        return adapter.findIndex(item);
    }

    @Override
    public IntStore getItem(ActivityHolder holder, IntStore item) {
        return holder.resolve(item);
    }

    @Override
    public IntStore getCount(Records.Reader holder) {
        return holder.nextStore();
    }

    @Override
    public ConfigRegistrarThree.TreeNode getHook(SectionRegistry parent) {
        return parent.info().hook;
    }

    @Override
    public void removeItem(PageCache cache, int position, int deleteCount) {
        // deleteCount is not used, so one sorted entry at position is removed per call.
        cache.removeSorted(position);
    }

}
