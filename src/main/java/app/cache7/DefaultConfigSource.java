/*
 * Fallback ConfigSource that stores nothing: each keyed getter returns the caller's default, so
 * CacheConfig settings backed by it resolve to their clamped defaults.
 */
package app.cache7;

public class DefaultConfigSource implements ConfigSource {

    @Override
    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public int getDefaultInt() {
        // With no stored data, the default int is 0, and each descriptive or URL getter below
        // returns null, so callers receive null rather than an empty string.
        return 0;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getDsUrl() {
        return null;
    }

    @Override
    public String getDdUrl() {
        return null;
    }

    @Override
    public String getUserUrl() {
        return null;
    }
}
