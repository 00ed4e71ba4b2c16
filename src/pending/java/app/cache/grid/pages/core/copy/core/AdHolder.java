/*
 * Adapts ElementCopier to CardEntry values tied to the cards node of a CopyDialog state. The
 * constructor can attach to a cache dialog, and indexOf then counts each lookup on that node
 * before asking the binding. relocate and setLevel work on the TreeAdapter by row and by card
 * count.
 */
package app.cache.grid.pages.core.copy.core;

import app.cache.grid.core.core.CardEntry;
import app.cache.grid.core.core.CopyDialog;
import app.cache.grid.core.core.UsageStats;
import app.cache.grid.core.core.index.EntryFactory;
import app.cache.grid.pages.core.grid.ActivityHolder;
import app.cache.grid.pages.core.grid.TreeAdapter;
import app.cache.grid.pages.core.pages.IntStore;

public class AdHolder extends ElementCopier<CardEntry> {

    public UsageStats.TreeNode owner = null;
    public CopyDialog.Binding delegate = null;

    public AdHolder(IntStore store, CopyDialog depth,
                    CopyDialog cardCache, TreeAdapter tree) {
        super(store, depth, tree);
        // With a null cardCache, owner and delegate stay null, and indexOf needs both, so index
        // lookups need an instance built with a cache.
        if (cardCache != null) {
            this.owner = cardCache.state().cards;
            this.delegate = cardCache.attach(this.owner);
        }
    }

    @Override
    public UsageStats.TreeNode getNode(CopyDialog parent) {
        return parent.state().cards;
    }

    @Override
    public CardEntry createState(EntryFactory p) {
        return p.clear();
    }

    @Override
    public CardEntry valueAt(ActivityHolder src, CardEntry v) {
        return src.pick(v);
    }

    @Override
    public int indexOf(CardEntry k) {
        // The count lives on the shared cards node, so every copier attached to that node adds to
        // the same total.
        owner.count++;
        return delegate.find(k);
    }

    @Override
    public void relocate(TreeAdapter level, int sourceBlock, int oldRow, int newRow,
                         int globalSlot) {
        // Only a change of row is applied: oldRow 4 with globalSlot 4 leaves the level as it is.
        if (oldRow != globalSlot) {
            level.changeLevel(oldRow, globalSlot);
        }
    }

    @Override
    public void setLevel(TreeAdapter level, int block, int logCards) {
        // Unlike the other copiers, this trims by the card count; the block argument plays no
        // part.
        level.trimTo(logCards);
    }
}
