package app.extractor.flac;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.List;
import java.util.Map;

import app.extractor.ExtractorsFactoryDefaults;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance, so callers share
 * it.
 */
public final class FlacExtractorsFactory implements ExtractorsFactory {

    public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

    private FlacExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns exactly what FlacExtractor.FACTORY.createExtractors() yields. This factory adds no setup of its
        // own.
        return FlacExtractor.FACTORY.createExtractors();
    }

    // Delegates to the interface's default implementation.
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
