package app.device2;

import android.util.LruCache;

// A small LRU cache of strings; AssetLoader creates one of 1024 entries.
public class TextWeightCache extends LruCache<String, String> {

    public TextWeightCache(int maxSize) {
        super(maxSize);
    }
}
