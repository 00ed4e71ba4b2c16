// Stand-in: Tinker's SparseBoolArray (renamed), the set of deleted indexes of a dex patch's index map.
package app.core.store.index.cache;

import com.tencent.tinker.android.utils.SparseBoolArray;

public class IntStore extends SparseBoolArray {

    public boolean contains(int key) {
        return containsKey(key);
    }

    public void remove(int key, boolean value) {
        put(key, value);
    }
}
