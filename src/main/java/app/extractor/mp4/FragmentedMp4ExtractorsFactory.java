package app.extractor.mp4;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.List;
import java.util.Map;

import app.extractor.ExtractorsFactoryDefaults;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance, so callers share
 * it.
 */
public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {

    public static final FragmentedMp4ExtractorsFactory INSTANCE = new FragmentedMp4ExtractorsFactory();

    private FragmentedMp4ExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns exactly what FragmentedMp4Extractor.FACTORY.createExtractors() yields. Mp4ExtractorsFactory
        // calls a different method, so the two factories are not interchangeable.
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }

    // Delegates to the interface's default implementation.
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
