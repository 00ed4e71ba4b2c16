package app.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

public final class AdtsExtractorFactory implements ExtractorsFactory {

    public static final AdtsExtractorFactory INSTANCE = new AdtsExtractorFactory();

    private AdtsExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of AdtsExtractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return AdtsExtractor.FACTORY.createExtractors();
    }

}
