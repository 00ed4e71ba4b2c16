/*
 * Adapts ElementCopier to PageEntry values tied to the root node of a CopyDialog state. The
 * constructor attaches to a page cache when one is given. indexOf then counts each call on the
 * root node and takes its result from the binding's removeAll. relocate swaps rows and setLevel
 * truncates by card count.
 */
package app.cache.grid.pages.core.copy.core;

import app.cache.grid.core.core.CopyDialog;
import app.cache.grid.core.core.PageEntry;
import app.cache.grid.core.core.UsageStats;
import app.cache.grid.core.core.index.EntryFactory;
import app.cache.grid.pages.core.grid.ActivityHolder;
import app.cache.grid.pages.core.grid.TreeAdapter;
import app.cache.grid.pages.core.pages.IntStore;

public class PageCache extends ElementCopier<PageEntry> {

    public UsageStats.TreeNode owner = null;
    public CopyDialog.Binding delegate = null;

    public PageCache(IntStore store, CopyDialog depth,
                     CopyDialog pageCache, TreeAdapter tree) {
        super(store, depth, tree);
        // A null pageCache leaves owner and delegate null, and indexOf uses both, so it needs an
        // instance built with a cache.
        if (pageCache != null) {
            this.owner = pageCache.state().root;
            this.delegate = pageCache.attach(this.owner);
        }
    }

    @Override
    public UsageStats.TreeNode getNode(CopyDialog parent) {
        return parent.state().root;
    }

    @Override
    public PageEntry createState(EntryFactory p) {
        return p.reset();
    }

    @Override
    public PageEntry valueAt(ActivityHolder src, PageEntry v) {
        return src.get(v);
    }

    @Override
    public int indexOf(PageEntry k) {
        // The count is kept on the root node, so all copiers bound to that root add to it.
        owner.count++;
        return delegate.removeAll(k);
    }

    @Override
    public void relocate(TreeAdapter level, int block, int oldRow, int newRow,
                         int globalSlot) {
        // The swap runs only when the rows differ: oldRow 1 with globalSlot 6 swaps entries 1 and
        // 6.
        if (oldRow != globalSlot) {
            level.swapEntries(oldRow, globalSlot);
        }
    }

    @Override
    public void setLevel(TreeAdapter level, int block, int logCards) {
        // The cut is by card count; block is not used.
        level.truncate(logCards);
    }
}
