package app.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

public final class TsExtractorFactory implements ExtractorsFactory {

    public static final TsExtractorFactory INSTANCE = new TsExtractorFactory();

    private TsExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of TsExtractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return TsExtractor.FACTORY.createExtractors();
    }

}
