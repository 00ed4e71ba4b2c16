/*
 * Each copy first binds to a cache dialog's cursor node when one is supplied. Every indexOf adds
 * one to that node's count and resolves the position through the binding's lookup. relocate moves
 * a whole block only when its target differs, and setLevel marks the level by block alone.
 */
package app.cache.grid.pages.core.copy.core;

import app.cache.grid.core.core.GarroDexResultFragment;
import app.cache.grid.core.core.CopyDialog;
import app.cache.grid.core.core.UsageStats;
import app.cache.grid.core.core.index.EntryFactory;
import app.cache.grid.pages.core.grid.ActivityHolder;
import app.cache.grid.pages.core.grid.TreeAdapter;
import app.cache.grid.pages.core.pages.IntStore;

/**
 * Copies GarroDexResultFragment values, tied to the cursor node of a CopyDialog's state.
 */
public class BlockCache extends ElementCopier<GarroDexResultFragment> {

    public UsageStats.TreeNode owner = null;
    public CopyDialog.Binding delegate = null;

    public BlockCache(IntStore store, CopyDialog depth,
                      CopyDialog blockCache, TreeAdapter tree) {
        super(store, depth, tree);
        // Without a blockCache, owner and delegate remain null, and indexOf dereferences both.
        if (blockCache != null) {
            this.owner = blockCache.state().cursor;
            this.delegate = blockCache.attach(this.owner);
        }
    }

    @Override
    public UsageStats.TreeNode getNode(CopyDialog parent) {
        return parent.state().cursor;
    }

    @Override
    public GarroDexResultFragment createState(EntryFactory p) {
        return p.newBlock();
    }

    @Override
    public GarroDexResultFragment valueAt(ActivityHolder src, GarroDexResultFragment v) {
        return src.fetch(v);
    }

    @Override
    public int indexOf(GarroDexResultFragment k) {
        // This count sits on the dialog's cursor node, so it is shared with anything else bound to
        // that node.
        owner.count++;
        return delegate.lookup(k);
    }

    @Override
    public void relocate(TreeAdapter level, int sourceBlock, int oldRow, int newRow,
                         int globalSlot) {
        // A block whose source equals the new row is skipped, e.g., block 3 to row 3 makes no
        // call.
        if (sourceBlock != newRow) {
            level.moveBlock(sourceBlock, newRow);
        }
    }

    @Override
    public void setLevel(TreeAdapter level, int block, int logCards) {
        // The card count is ignored; only the block number reaches the level.
        level.setBlock(block);
    }
}
