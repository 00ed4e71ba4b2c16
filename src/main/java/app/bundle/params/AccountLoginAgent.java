/*
 * Relays an integer action code and a Bundle of parameters to a single static listener. dispatch
 * does nothing until setListener has been called, and a later call to setListener replaces the
 * previous receiver.
 */
package app.bundle.params;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.camera.home.StringDecryptor;

@SuppressLint("LongLogTag")
public class AccountLoginAgent {

    static {
        StringDecryptor.decrypt("");
    }


    public static ActivityHolder listener;


    public interface ActivityHolder {

        void onResult(int action, Bundle param);
    }

    /**
     * When no listener is set, the event is dropped, so events sent before registration are lost.
     */
    public static void dispatch(int action, Bundle param) {
        if (listener != null) {
            listener.onResult(action, param);
        }
    }

    public static void setListener(ActivityHolder listener) {
        AccountLoginAgent.listener = listener;
    }


}
