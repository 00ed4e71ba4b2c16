// Stand-in: the push SDK's handler of the broadcasts its receiver gets (boot, network change): the device registers with the push server again.
package app.support.common;

import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHub;

public class ConfigHaBase {
    public void register(Context context, Intent intent) {
        if (NotificationHub.serverUrl != null) {
            new Thread(NotificationHub::register).start();
        }
    }
}
