/*
 * Handles HolderRef entries of an index level: it binds to the previous level's last node and
 * slot, answers positions through slot.locate, fetches holders from the table, and turns cache
 * moves and removals into shift and removeAt calls.
 */
package app.core.store.cache.index.handlers.pages;

import app.core.store.cache.index.table.PageCache;
import app.core.store.cache.index.table.PageTable;
import app.core.store.cache.index.tree.TreeAdapter;
import app.core.store.data.model.ConfigRegistrarThree;
import app.core.store.data.model.HolderRef;
import app.core.store.data.model.IndexLevel;
import app.core.store.data.model.RecordSource;

public class ActivityHolder extends CopyDialog<HolderRef> {
    /**
     * This stays null unless prev was non-null at construction, and position dereferences it, so
     * lookups need a previous level.
     */
    public ConfigRegistrarThree.TreeNode treeNode = null;
    public IndexLevel.Slots slot = null;

    public ActivityHolder(TreeAdapter treeAdapter, IndexLevel parent, IndexLevel prev, PageCache buckets) {
        super(treeAdapter, parent, buckets);
        if (prev != null) {
            // take the previous level's node and attach to it
            treeNode = prev.info().last;
            slot = prev.attach(treeNode);
        }
    }

    @Override
    public void onMove(PageCache buckets, int l, int lo, int hi, int r) {
        // When lo equals r, for example both 5, no shift is made.
        if (lo != r)
            buckets.shift(lo, r);
    }

    @Override
    public int position(HolderRef pair) {
        // every lookup is counted on the shared node
        treeNode.count++;
        return slot.locate(pair);
    }

    @Override
    public HolderRef fetch(PageTable pageTable, HolderRef self) {
        return pageTable.fetch(self);
    }

    @Override
    public HolderRef get(RecordSource.Reader reader) {
        return reader.holderRef();
    }

    @Override
    public ConfigRegistrarThree.TreeNode pick(IndexLevel node) {
        // This reads the last field, as the constructor does, so the picked node matches the
        // attached one.
        return node.info().last;
    }

    @Override
    public void onRemove(PageCache buckets, int l, int pos) {
        buckets.removeAt(pos);
    }
}
