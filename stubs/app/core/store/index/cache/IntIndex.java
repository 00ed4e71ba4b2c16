// Stand-in: Tinker's SparseIntArray (renamed), the int-to-int map of a dex patch's index map.
package app.core.store.index.cache;

import com.tencent.tinker.android.utils.SparseIntArray;

public class IntIndex extends SparseIntArray {

    public int findSlot(int key) {
        return indexOfKey(key);
    }
}
