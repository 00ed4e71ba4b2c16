package app.cache.store2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sends broadcasts confined to the app's own package, and receives without acting on them.
 */
public class SendReceiver extends BroadcastReceiver {

    public static void send(Context context, String action) {
        // A null context sends nothing, and any exception from sendBroadcast is dropped.
        if (context == null) return;
        Intent intent = new Intent(action);
        String sender = context.getPackageName();
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(sender);
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
