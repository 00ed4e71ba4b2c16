/*
 * Handles KeyPair entries of an index level: it binds to the previous level's root node and slot,
 * answers positions through slot.find, gets pairs from the table, and turns cache moves and
 * removals into swap and trim calls.
 */
package app.core.store.cache.index.handlers.pages;

import app.core.store.cache.index.table.PageCache;
import app.core.store.cache.index.table.PageTable;
import app.core.store.cache.index.tree.TreeAdapter;
import app.core.store.data.model.ConfigRegistrarThree;
import app.core.store.data.model.IndexLevel;
import app.core.store.data.model.KeyPair;
import app.core.store.data.model.RecordSource;

public class AdPresenter extends CopyDialog<KeyPair> {
    /**
     * This is left null when prev is null, and position increments its count, so lookups require a
     * previous level at construction.
     */
    public ConfigRegistrarThree.TreeNode treeNode = null;
    public IndexLevel.Slots slot = null;

    public AdPresenter(TreeAdapter treeAdapter, IndexLevel parent, IndexLevel prev, PageCache buckets) {
        super(treeAdapter, parent, buckets);
        if (prev != null) {
            // take the previous level's node and attach to it
            treeNode = prev.info().root;
            slot = prev.attach(treeNode);
        }
    }

    @Override
    public void onMove(PageCache buckets, int l, int lo, int hi, int r) {
        // When lo and r match, such as both 0, the swap call is skipped.
        if (lo != r)
            buckets.swap(lo, r);
    }

    @Override
    public int position(KeyPair pair) {
        // every lookup is counted on the shared node
        treeNode.count++;
        return slot.find(pair);
    }

    @Override
    public KeyPair fetch(PageTable pageTable, KeyPair self) {
        return pageTable.get(self);
    }

    @Override
    public ConfigRegistrarThree.TreeNode pick(IndexLevel node) {
        // The root field here matches the one the constructor attaches to, so both refer to the
        // same node.
        return node.info().root;
    }

    @Override
    public KeyPair get(RecordSource.Reader reader) {
        return reader.keyPair();
    }

    @Override
    public void onRemove(PageCache buckets, int l, int pos) {
        buckets.trim(pos);
    }
}
