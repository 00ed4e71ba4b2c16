package app.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

public final class Ac4ExtractorFactory implements ExtractorsFactory {

    public static final Ac4ExtractorFactory INSTANCE = new Ac4ExtractorFactory();

    private Ac4ExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of Ac4Extractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return Ac4Extractor.FACTORY.createExtractors();
    }

}
