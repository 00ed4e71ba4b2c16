// Stand-in for Huawei ML Kit's MLAsrRecognizer (HMS Core, not served by the registry). The speech service is a
// host: a test hands the recognized text to the recognizer the app created, which calls the listener as the SDK would.
package com.huawei.hms.mlsdk.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MLAsrRecognizer {
    public static final String RESULTS_RECOGNIZED = "results_recognized";
    private static MLAsrRecognizer lastCreated;
    private MLAsrListener listener;

    public static MLAsrRecognizer createAsrRecognizer(Context context) {
        lastCreated = new MLAsrRecognizer();
        return lastCreated;
    }

    /** The recognizer the app created last, for the test that plays the speech service. */
    public static MLAsrRecognizer getLastCreated() {
        return lastCreated;
    }

    public void setAsrListener(MLAsrListener listener) {
        this.listener = listener;
    }

    public void startRecognizing(Intent intent) {
        if (listener != null) {
            listener.onStartListening();
        }
    }

    /** Hands the recognized text to the listener as the final result. */
    public void deliverResults(String text) {
        if (listener != null) {
            Bundle results = new Bundle();
            results.putString(RESULTS_RECOGNIZED, text);
            listener.onResults(results);
        }
    }

    public void destroy() {
        listener = null;
    }
}
