/*
 * Static default bodies for the AudioRendererEventListener callbacks, each taking the listener as
 * its first argument. All of them do nothing except the two-argument input-format handler, which
 * forwards to the listener's one-argument overload.
 */
package app.audio.listener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class AudioRendererEventListenerDefaults {

    public static void $default$onAudioEnabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void $default$onAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void $default$onAudioInputFormatChanged(AudioRendererEventListener listener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        // Drops decoderReuseEvaluation and calls the one-argument method on the listener itself,
        // so an implementer that overrides only that overload still receives format changes.
        listener.onAudioInputFormatChanged(format);
    }

    public static void $default$onAudioDisabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void $default$onAudioSinkError(AudioRendererEventListener listener, Exception exception) {
    }

    public static void $default$onAudioPositionAdvancing(AudioRendererEventListener listener, long playoutStartSystemTimeMs) {
    }

    public static void $default$onAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    @Deprecated
    public static void $default$onAudioInputFormatChanged(AudioRendererEventListener listener, Format format) {}

    public static void $default$onSkipSilenceEnabledChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {}

    public static void $default$onAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {
    }
}
