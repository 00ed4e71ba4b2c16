/*
 * Adapts CopyDialog to Integer values kept in the grandparent store's value node. add appends
 * through the attached writer and counts the item. Moves and removals are applied to the owner by
 * list index, and getNode selects the same value node from any store.
 */
package app.core.store.cache.index.pages.index;

import app.core.store.cache.index.cache.ActivityHolder;
import app.core.store.cache.index.store.ItemMapper;
import app.core.store.cache.index.store.TreeAdapter;
import app.core.store.index.index.ConfigRegistrarThree;
import app.core.store.index.index.IndexStore;
import app.core.store.index.index.StateReader;

public class ConfigRegistrarFive extends CopyDialog<Integer> {
	public ConfigRegistrarThree.TreeNode node = null;
	public IndexStore.IntStore adapter = null;

	public ConfigRegistrarFive(ActivityHolder holder, IndexStore parent, IndexStore grandParent, TreeAdapter owner) {
		super(holder, parent, owner);
		// the counter and its writer are only bound when a target store is given
		if (grandParent != null) {
			node = grandParent.get().value;
			adapter = grandParent.attach(node);
		}
	}

	/**
	 * Only the list indices matter here: a and b are ignored, and an unchanged index skips the
	 * owner call, so 2 to 2 does nothing while 2 to 5 calls moveIndex(2, 5).
	 */
	@Override
	public void onMove(TreeAdapter owner, int index, int a, int newIndex, int b) {
		if (index != newIndex) {
			owner.moveIndex(index, newIndex);
		}
	}

	@Override
	public int add(Integer value) {
		// the position is the size before the value is appended
		int i = adapter.size();
		adapter.add(value);
		// The counter is raised only after the append returns, unlike the other two registries,
		// which increment first.
		node.count++;
		// With three values already stored, i is 3, the new value lands at 3, and 3 is returned.
		return i;
	}

	/**
	 * Removes by list index; the slot argument is not used.
	 */
	@Override
	public void removeAt(TreeAdapter owner, int index, int slot) {
		owner.remove(index);
	}

	@Override
	public Integer newItem(ItemMapper holder, Integer root) {
		return holder.wrap(root);
	}

	@Override
	public Integer create(StateReader.ActivityState snapshot) {
		return snapshot.readInteger();
	}

	@Override
	public ConfigRegistrarThree.TreeNode getNode(IndexStore index) {
		return index.get().value;
	}
}
