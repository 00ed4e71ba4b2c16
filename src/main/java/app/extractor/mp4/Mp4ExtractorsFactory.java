/*
 * Shared singleton ExtractorsFactory for plain MP4 input. The no-argument call returns
 * Mp4Extractor.FACTORY's extractors unchanged, and the URI-and-headers call passes this factory to
 * the shared default helper.
 */
package app.extractor.mp4;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.List;
import java.util.Map;

import app.extractor.ExtractorsFactoryDefaults;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

    /**
     * Private, so INSTANCE is the only instance and all callers share it.
     */
    private Mp4ExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Calls Mp4Extractor.FACTORY.createExtractors() and returns its result unchanged.
        return Mp4Extractor.FACTORY.createExtractors();
    }

    // Delegates to the interface's default implementation.
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
