/*
 * Holds one lazily created shared Config that carries an EventLogger. Its accessors create the
 * Config on first use, and validate fails until a logger has been set.
 */
package app.permission.request;

import android.content.Context;

import app.camera.logging.api.EventLogger;

public class PermissionSettings {

    public static class Config {
        public EventLogger fileCopier;

        public Config setFileCopier(EventLogger fileCopier) {
            this.fileCopier = fileCopier;
            return this;
        }

        /**
         * Checks the shared static config, not this instance, so the result can differ for a
         * Config that is not the shared one.
         */
        public void validate() throws Exception {
            PermissionSettings.validate();
        }
    }

    public static Config config;

    public static synchronized Config getInstance(){
        if (config == null){
            config = new Config();
        }

        return config;
    }

    public static EventLogger getFileCopier(){
        return getInstance().fileCopier;
    }

    public static void validate() throws Exception {
        // Fails both when no config was ever created and when one exists without a logger.
        if (config == null || config.fileCopier == null){
            throw new Exception("config must not be null");
        }
    }

    /**
     * Creates the same shared config as the other getInstance; it locks on the class only while
     * the config is still null, and it does not read context.
     */
    public static Config getInstance(Context context) {
        if (config == null) {
            synchronized (PermissionSettings.class) {
                if (config == null) {
                    config = new Config();
                }
            }
        }

        return config;
    }
}
