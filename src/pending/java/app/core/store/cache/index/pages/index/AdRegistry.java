/*
 * Adapts CopyDialog to AdRegistry values. The constructor binds the grandparent store's count node
 * and a writer attached to that node. add raises that node's counter before handing the append to
 * the writer.
 */
package app.core.store.cache.index.pages.index;

import app.core.store.cache.index.cache.ActivityHolder;
import app.core.store.cache.index.store.ItemMapper;
import app.core.store.cache.index.store.TreeAdapter;
import app.core.store.index.index.ConfigRegistrarThree;
import app.core.store.index.index.IndexStore;
import app.core.store.index.index.StateReader;

public class AdRegistry extends CopyDialog<app.core.store.index.index.AdRegistry> {
	public ConfigRegistrarThree.TreeNode node = null;
	public IndexStore.IntStore adapter = null;

	public AdRegistry(ActivityHolder holder, IndexStore parent, IndexStore grandParent, TreeAdapter owner) {
		super(holder, parent, owner);
		// the counter and its writer are only bound when a target store is given
		if (grandParent != null) {
			node = grandParent.get().count;
			adapter = grandParent.attach(node);
		}
	}

	@Override
	public int add(app.core.store.index.index.AdRegistry value) {
		// The counter is raised before the writer runs, so it is already incremented if
		// adapter.add throws.
		node.count++;
		return adapter.add(value);
	}

	@Override
	public app.core.store.index.index.AdRegistry newItem(ItemMapper holder, app.core.store.index.index.AdRegistry leaf) {
		return holder.wrap(leaf);
	}

	@Override
	public app.core.store.index.index.AdRegistry create(StateReader.ActivityState snapshot) {
		return snapshot.readAdRegistry();
	}

	/**
	 * Reads the same count node the constructor binds, but from whichever store is passed in
	 * rather than from the grandparent.
	 */
	@Override
	public ConfigRegistrarThree.TreeNode getNode(IndexStore index) {
		return index.get().count;
	}
}
