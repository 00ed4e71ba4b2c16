/*
 * Forwards every broadcast this receiver gets, together with its context and intent, unchanged to
 * a `ConfigHaBase` instance.
 */
package solveDex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.common.ConfigHaBase;

public class AppEventReceiver
        extends BroadcastReceiver {

    /**
     * Each receiver object creates its own `ConfigHaBase` when it is constructed.
     */
    public ConfigHaBase INSTANCE = new ConfigHaBase();

    @Override
    public void onReceive(Context context, Intent intent) {
        INSTANCE.register(context, intent);
    }

}
