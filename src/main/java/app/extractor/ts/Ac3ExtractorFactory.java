package app.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

public final class Ac3ExtractorFactory implements ExtractorsFactory {

    public static final Ac3ExtractorFactory INSTANCE = new Ac3ExtractorFactory();

    private Ac3ExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of Ac3Extractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return Ac3Extractor.FACTORY.createExtractors();
    }

}
