package app.login.core;

import android.os.Bundle;

import app.camera.home.StringDecryptor;

 public interface LoginConfig {

    boolean ready = init();

    static boolean init() {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        return true;
    }

    String getAppId();

    String getToken();

    String getChannelId();

    String getSource();

    int getType();

    String getScene();

    int[] getFlags();

    boolean isEnabled();

    String getHost();

    Bundle getExtras();
}
