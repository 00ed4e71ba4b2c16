/*
 * Exposes the settings a sign-in client is configured with: identifiers, secret, signature,
 * scopes, host and extras.
 */
package app.login.core;

import android.os.Bundle;

import app.camera.home.StringDecryptor;

 public interface LoginConfig {

    /**
     * Interface fields are static final, so init runs once, when the interface is initialized, and
     * ready is always true.
     */
    boolean ready = init();

    static boolean init() {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        return true;
    }

    String getAppId();

    String getClientId();

    String getChannelId();

    String getClientSecret();

    int getType();

    String getSignature();

    int[] getScopes();

    boolean isDebug();

    String getHost();

    Bundle getExtras();
}
