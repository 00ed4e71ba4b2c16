package app.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

public final class WavExtractorFactory implements ExtractorsFactory {

    public static final WavExtractorFactory INSTANCE = new WavExtractorFactory();

    private WavExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Output is exactly that of WavExtractor.FACTORY.createExtractors(); the factory itself holds no state or
        // options.
        return WavExtractor.FACTORY.createExtractors();
    }

}
