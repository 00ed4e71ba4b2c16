package app.extractor.mp4;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class Mp4TrackAdjuster implements Function {
    public static final Mp4TrackAdjuster INSTANCE = new Mp4TrackAdjuster();

    private Mp4TrackAdjuster() {
    }

    @Override
    public final Object apply(Object o) {
        // A non-Track argument throws ClassCastException here, but null passes the cast.
        Track track = (Track) o;
        // Returns the same instance it received, not a new Track.
        return track;
    }
}
