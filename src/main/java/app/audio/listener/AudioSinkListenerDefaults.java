/*
 * Static no-op bodies for the AudioSink.Listener callbacks, taking the listener first so an
 * implementer can forward to them; none reads its arguments.
 */
package app.audio.listener;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkListenerDefaults {

    public static void $default$onPositionAdvancing(AudioSink.Listener listener, long positionUs) {
    }

    public static void $default$onAudioSinkError(AudioSink.Listener listener, Exception exception) {
    }

    public static void $default$onOffloadBufferEmptying(AudioSink.Listener listener) {
    }

    public static void $default$onOffloadBufferFull(AudioSink.Listener listener, long bufferSize) {
    }
}
