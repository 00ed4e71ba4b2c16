package app.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

public final class PsExtractorFactory implements ExtractorsFactory {

    public static final PsExtractorFactory INSTANCE = new PsExtractorFactory();

    private PsExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of PsExtractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return PsExtractor.FACTORY.createExtractors();
    }

}
