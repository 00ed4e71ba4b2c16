/*
 * Maps a URL to another URL string using a Context; CacheConfig requires one.
 */
package app.cache2;

import android.content.Context;

public interface UrlResolver {
    String resolve(Context context, String url);
}
