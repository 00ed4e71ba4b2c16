/*
 * Adapts CopyDialog to Photo values kept in the grandparent store's root node. Unlike the Integer
 * variant, moves and removals act on slots rather than list indices. add counts the item first and
 * returns whatever position the attached writer reports.
 */
package app.core.store.cache.index.pages.index;

import app.core.store.cache.index.cache.ActivityHolder;
import app.core.store.cache.index.store.ItemMapper;
import app.core.store.cache.index.store.TreeAdapter;
import app.core.store.index.index.ConfigRegistrarThree;
import app.core.store.index.index.IndexStore;
import app.core.store.index.index.StateReader;

public class Photo extends CopyDialog<app.core.store.index.index.Photo> {
	public ConfigRegistrarThree.TreeNode node = null;
	public IndexStore.IntStore adapter = null;

	public Photo(ActivityHolder holder, IndexStore parent, IndexStore grandParent, TreeAdapter owner) {
		super(holder, parent, owner);
		// the counter and its writer are only bound when a target store is given
		if (grandParent != null) {
			node = grandParent.get().root;
			adapter = grandParent.attach(node);
		}
	}

	/**
	 * Compares the slot arguments a and b and swaps them, ignoring the list indices; equal slots
	 * skip the call, so a 4 with b 4 does nothing.
	 */
	@Override
	public void onMove(TreeAdapter owner, int index, int a, int newIndex, int b) {
		if (a != b) {
			owner.swap(a, b);
		}
	}

	@Override
	public int add(app.core.store.index.index.Photo value) {
		// The counter is raised before the append, and the returned position comes from the writer
		// rather than from a size read beforehand.
		node.count++;
		return adapter.add(value);
	}

	/**
	 * Removal is by slot; the list index is not used.
	 */
	@Override
	public void removeAt(TreeAdapter owner, int index, int slot) {
		owner.removeSlot(slot);
	}

	@Override
	public app.core.store.index.index.Photo newItem(ItemMapper holder, app.core.store.index.index.Photo root) {
		return holder.wrap(root);
	}

	@Override
	public app.core.store.index.index.Photo create(StateReader.ActivityState snapshot) {
		return snapshot.readPhoto();
	}

	/**
	 * Selects the root node, the same one the constructor binds.
	 */
	@Override
	public ConfigRegistrarThree.TreeNode getNode(IndexStore index) {
		return index.get().root;
	}
}
