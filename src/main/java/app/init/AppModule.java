/*
 * Holds the Application it was built with, as an AdManager that adds no methods.
 */
package app.init;

import android.app.Application;

import common.core.app.migration.AdManager;

public final class AppModule implements AdManager {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
