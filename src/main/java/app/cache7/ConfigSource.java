/*
 * Keyed source of long, int and string settings plus descriptive strings and endpoint URLs;
 * CacheConfig reads it only through getLong and getInt.
 */
package app.cache7;

public interface ConfigSource {
    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    int getDefaultInt();

    String getSource();

    String getDescription();

    String getLabel();

    // Where device and user data are sent.
    String getDsUrl();

    String getDdUrl();

    String getUserUrl();
}
