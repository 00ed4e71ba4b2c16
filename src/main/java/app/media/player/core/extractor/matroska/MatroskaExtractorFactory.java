package app.media.player.core.extractor.matroska;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

public final class MatroskaExtractorFactory implements ExtractorsFactory {

    public static final MatroskaExtractorFactory INSTANCE = new MatroskaExtractorFactory();

    private MatroskaExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns whatever MatroskaExtractor.FACTORY.createExtractors() returns, unchanged; this factory holds no
        // state, so one INSTANCE serves all callers.
        return MatroskaExtractor.FACTORY.createExtractors();
    }

}
