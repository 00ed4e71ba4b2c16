/*
 * Handles PageRef entries of an index level: it binds to the previous level's size node and slot,
 * answers positions through that slot, loads pages from the table, and turns cache moves and
 * removals into move and evict calls.
 */
package app.core.store.cache.index.handlers.pages;

import app.core.store.cache.index.table.PageCache;
import app.core.store.cache.index.table.PageTable;
import app.core.store.cache.index.tree.TreeAdapter;
import app.core.store.data.model.ConfigRegistrarThree;
import app.core.store.data.model.IndexLevel;
import app.core.store.data.model.PageRef;
import app.core.store.data.model.RecordSource;

public class ActivityAttachListener extends CopyDialog<PageRef> {
    /**
     * This stays null without a previous level, so position then fails on it; build with a
     * non-null prev before any lookup.
     */
    public ConfigRegistrarThree.TreeNode treeNode = null;
    public IndexLevel.Slots slot = null;

    public ActivityAttachListener(TreeAdapter treeAdapter, IndexLevel parent, IndexLevel prev, PageCache buckets) {
        super(treeAdapter, parent, buckets);
        if (prev != null) {
            // take the previous level's node and attach to it
            treeNode = prev.info().size;
            slot = prev.attach(treeNode);
        }
    }

    @Override
    public void onMove(PageCache buckets, int l, int lo, int hi, int r) {
        // Equal indices, such as lo = r = 3, make no move call on the cache.
        if (lo != r)
            buckets.move(lo, r);
    }

    @Override
    public int position(PageRef page) {
        // every lookup is counted on the shared node
        treeNode.count++;
        return slot.lookup(page);
    }

    @Override
    public PageRef fetch(PageTable pageTable, PageRef page) {
        return pageTable.load(page);
    }

    @Override
    public PageRef get(RecordSource.Reader reader) {
        return reader.pageRef();
    }

    @Override
    public ConfigRegistrarThree.TreeNode pick(IndexLevel node) {
        // This is the same size field the constructor reads, so pick and attach agree on the node.
        return node.info().size;
    }

    @Override
    public void onRemove(PageCache buckets, int l, int pos) {
        buckets.evict(pos);
    }
}
