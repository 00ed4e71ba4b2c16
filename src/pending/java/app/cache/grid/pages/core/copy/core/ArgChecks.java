/*
 * Adapts ElementCopier to PhotoDelegate values tied to the pointer node of a CopyDialog state.
 * When a cache dialog is given, the constructor binds to its pointer node. Each indexOf call then
 * adds to that node's count and searches through the binding. Moves and level changes are keyed by
 * block rather than by row.
 */
package app.cache.grid.pages.core.copy.core;

import app.cache.grid.core.core.CopyDialog;
import app.cache.grid.core.core.PhotoDelegate;
import app.cache.grid.core.core.UsageStats;
import app.cache.grid.core.core.index.EntryFactory;
import app.cache.grid.pages.core.grid.ActivityHolder;
import app.cache.grid.pages.core.grid.TreeAdapter;
import app.cache.grid.pages.core.pages.IntStore;

public class ArgChecks extends ElementCopier<PhotoDelegate> {

    public UsageStats.TreeNode owner = null;
    public CopyDialog.Binding delegate = null;

    public ArgChecks(IntStore store, CopyDialog depth,
                     CopyDialog entryCache, TreeAdapter tree) {
        super(store, depth, tree);
        // A null entryCache leaves owner and delegate null, and indexOf uses both, so it needs an
        // instance built with a cache.
        if (entryCache != null) {
            this.owner = entryCache.state().pointer;
            this.delegate = entryCache.attach(this.owner);
        }
    }

    @Override
    public UsageStats.TreeNode getNode(CopyDialog parent) {
        return parent.state().pointer;
    }

    @Override
    public PhotoDelegate createState(EntryFactory p) {
        return p.newDelegate();
    }

    @Override
    public PhotoDelegate valueAt(ActivityHolder src, PhotoDelegate v) {
        return src.resolve(v);
    }

    @Override
    public int indexOf(PhotoDelegate k) {
        // The node's count is raised before the search, so it also covers searches that find
        // nothing.
        owner.count++;
        return delegate.search(k);
    }

    @Override
    public void relocate(TreeAdapter level, int sourceBlock, int oldRow, int newRow,
                         int globalSlot) {
        // Compares the source block with the new row rather than rows with each other: block 2 and
        // newRow 5 writes index 5 for block 2.
        if (sourceBlock != newRow) {
            level.putIndex(sourceBlock, newRow);
        }
    }

    @Override
    public void setLevel(TreeAdapter level, int block, int logCards) {
        // logCards is not used here; only the block decides what is removed.
        level.removeLow(block);
    }
}
