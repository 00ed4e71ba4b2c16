// Stand-in for kotlin.collections.IndexedValue under another name; hands on to the one it wraps.
package AppConstants.collections;

import kotlin.collections.IndexedValue;

public final class DownloadTask {
    private final IndexedValue<?> value;

    DownloadTask(IndexedValue<?> value) {
        this.value = value;
    }

    public int getIndex() {
        return value.getIndex();
    }

    public Object getEntry() {
        return value.getValue();
    }
}
