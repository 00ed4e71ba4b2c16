/*
 * Exposes ExoPlayer's MP3 extractor as a stateless ExtractorsFactory singleton that passes
 * createExtractors straight to Mp3Extractor.FACTORY.
 */
package app.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

public final class Mp3ExtractorFactory implements ExtractorsFactory {

    public static final Mp3ExtractorFactory INSTANCE = new Mp3ExtractorFactory();

    /**
     * The private constructor keeps INSTANCE as the only object.
     */
    private Mp3ExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return Mp3Extractor.FACTORY.createExtractors();
    }

}
