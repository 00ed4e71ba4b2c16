/*
 * Guava Function that runs a private Mp4Extractor method on a Track and returns that same Track
 * object, letting INSTANCE serve where a track-mapping function is expected.
 */
package app.extractor.mp4;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

import java.lang.reflect.Method;

public final class Mp4TrackAdjuster implements Function {
    public static final Mp4TrackAdjuster INSTANCE = new Mp4TrackAdjuster();

    private Mp4TrackAdjuster() {
    }

    @Override
    public final Object apply(Object o) {
        Track track = (Track) o;
        // The library's own lambda (private and synthetic, so it is reached by reflection).
        try {
            // The lookup is repeated on every call, and a missing method surfaces as an unchecked
            // RuntimeException.
            Method lambda = Mp4Extractor.class.getDeclaredMethod("lambda$processMoovAtom$1", Track.class);
            lambda.setAccessible(true);
            lambda.invoke(null, track);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return track;
    }
}
