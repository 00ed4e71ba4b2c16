/*
 * Drives a speech recognizer and reports its events through one three-argument callback carrying a
 * listening flag, partial text and final text. init must run first: it creates the recognizer and
 * attaches the inner listener, and startListening and destroy reach the recognizer through
 * getRecognizer, which throws while it is unset. The listener reads results out of the
 * recognizer's Bundles by fixed keys. It shares resultText with startListening to drop repeated
 * final results.
 */
package app.toast.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.mlsdk.asr.MLAsrListener;
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AsrHelper {
    public final Context context;
    public String resultText;
    /**
     * Called as (true, null, null) when listening starts, (true, partial, null) for interim text,
     * (false, null, final) for a final result and (false, null, null) on error; while it is null
     * every event is a no-op.
     */
    public Function3<? super Boolean, ? super String, ? super String, Unit> callback;
    public MLAsrRecognizer recognizer;

    public AsrHelper(Context context) {
        this.context = context;
    }

    public final void init(Function3<? super Boolean, ? super String, ? super String, Unit> callback) {
        this.callback = callback;
        this.setRecognizer(MLAsrRecognizer.createAsrRecognizer(this.context));
        this.getRecognizer().setAsrListener(new AsrHelper.AsrListener());
    }

    public final void destroy() {
        this.getRecognizer().destroy();
    }

    public final String getString(Bundle bundle, String type) {
        return bundle.getString(type);
    }

    public final void startListening() {
        // Clearing the last final result lets a new session deliver text equal to the previous
        // session's result.
        this.resultText = null;
        Intent intent = new Intent("com.huawei.hms.mlsdk.action.RECOGNIZE_SPEECH");
        intent.putExtra("LANGUAGE", "zh-CN");
        this.getRecognizer().startRecognizing(intent);
    }

    public final MLAsrRecognizer getRecognizer() {
        MLAsrRecognizer recognizer = this.recognizer;
        // Throws Kotlin's UninitializedPropertyAccessException when init has not run yet.
        if (recognizer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpeechRecognizer");
        }

        return recognizer;
    }

    public final void setRecognizer(MLAsrRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public final class AsrListener implements MLAsrListener {
        public final String recognizingKey;
        public final String recognizedKey;

        public AsrListener() {
            recognizingKey = "results_recognizing";
            recognizedKey = "results_recognized";
        }

        @Override
        public void onError(int error, String errorMessage) {
            Function3<? super Boolean, ? super String, ? super String, Unit> listener = callback;
            if (listener != null) {
                listener.invoke(Boolean.FALSE, null, null);
            }
        }

        @Override
        public void onRecognizingResults(Bundle bundle) {
            // Bundle.getString gives null when the key is absent, so partial text may reach the
            // callback as null.
            String text = getString(bundle, recognizingKey);
            Function3<? super Boolean, ? super String, ? super String, Unit> listener = callback;
            if (listener != null) {
                listener.invoke(Boolean.TRUE, text, null);
            }
        }

        @Override
        public void onResults(Bundle bundle) {
            String text = getString(bundle, recognizedKey);
            // Ignore a final result identical to the previous one
            if (Intrinsics.areEqual(resultText, text)) {
                return;
            }
            // A null result is stored as "", which never equals null: right after startListening
            // (resultText null) null final results are dropped, but after any delivered result
            // each null is passed on to the callback as null.
            resultText = text == null ? "" : text;
            Function3<? super Boolean, ? super String, ? super String, Unit> listener = callback;
            if (listener != null) {
                listener.invoke(Boolean.FALSE, null, text);
            }
        }

        @Override
        public void onStartListening() {
            Function3<? super Boolean, ? super String, ? super String, Unit> listener = callback;
            if (listener != null) {
                listener.invoke(Boolean.TRUE, null, null);
            }
        }

        @Override
        public void onStartingOfSpeech() {}

        @Override
        public void onState(int state, Bundle bundle) {}

        @Override
        public void onVoiceDataReceived(byte[] data, float energy, Bundle bundle) {}
    }
}
