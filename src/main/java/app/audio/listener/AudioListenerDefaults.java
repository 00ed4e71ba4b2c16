/*
 * Static no-op bodies for the AudioListener callbacks, each taking the listener as an explicit
 * first argument so an implementing class can forward its override here.
 */
package app.audio.listener;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

public final class AudioListenerDefaults {

    public static void $default$onVolumeChanged(AudioListener listener, float volume) {
    }

    public static void $default$onAudioAttributesChanged(AudioListener listener, AudioAttributes audioAttributes) {
    }
    public static void $default$onAudioSessionIdChanged(AudioListener listener, int audioSessionId) {
    }

    public static void $default$onSkipSilenceEnabledChanged(AudioListener listener, boolean skipSilenceEnabled) {
    }
}
