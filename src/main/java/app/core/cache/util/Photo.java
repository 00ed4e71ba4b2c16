/*
 * Null-safe map helpers: an emptiness test and a brace-wrapped string rendering of entries.
 */
package app.core.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;

import app.camera.home.StringDecryptor;

/**
 * Map 관련 유틸리티 클래스입니다.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Photo {
    public static @NonNull String mapToString(@Nullable final Map<?, ?> map) {
        if (isEmpty(map)) {
            // Null or empty maps skip iteration and return a fixed decrypted string.
            return StringDecryptor.decrypt( "Ghc=" );
        }
        final Iterator<? extends Map.Entry<?, ?>> it = map.entrySet().iterator();
        final StringBuilder b = new StringBuilder();
        b.append('{');
        boolean start = true;
        while (it.hasNext()) {
            // The separator goes before every entry but the first, so none trails; each entry
            // prints via Map.Entry.toString.
            if (!start) b.append(StringDecryptor.decrypt( "TUo=" ));
            start = false;
            b.append(it.next());
        }
        return b.append('}').toString();
    }

    /**
     * Treats null like an empty map.
     */
    public static boolean isEmpty(@Nullable final Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
