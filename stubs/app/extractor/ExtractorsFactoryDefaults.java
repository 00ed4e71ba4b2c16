// Stand-in for ExoPlayer's ExtractorsFactory default method (desugared companion form); hands on to it.
package app.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class ExtractorsFactoryDefaults {
    public static Extractor[] $default$createExtractors(ExtractorsFactory factory, Uri uri,
            Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
