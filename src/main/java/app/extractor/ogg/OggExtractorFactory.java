package app.extractor.ogg;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

public final class OggExtractorFactory implements ExtractorsFactory {

    public static final OggExtractorFactory INSTANCE = new OggExtractorFactory();

    private OggExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of OggExtractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return OggExtractor.FACTORY.createExtractors();
    }

}
