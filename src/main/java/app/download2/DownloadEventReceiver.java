/*
 * Listens for an in-app broadcast that carries a bundle of download keys mapped to integer
 * statuses, and passes each pair to DownloadRecordUpdater with insert set to false.
 */
package app.download2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

import app.camera.home.StringDecryptor;

public class DownloadEventReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        // Each call registers a new receiver, so calling register twice delivers every matching
        // broadcast to two receivers.
        IntentFilter filter = new IntentFilter(StringDecryptor.decrypt(""));
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 an export flag is required; RECEIVER_NOT_EXPORTED stops other apps from
            // delivering this action.
            context.registerReceiver(new DownloadEventReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new DownloadEventReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringDecryptor.decrypt("").equals(action)) {
            Bundle bundle = intent.getBundleExtra(StringDecryptor.decrypt(""));
            if (bundle == null) {
                return;
            }
            Set<String> keys = bundle.keySet();
            if (keys.isEmpty()) {
                return;
            }
            // Each key maps to the new status of that download record.
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // getInt returns 0 when the value under a key is missing or is not an int.
                DownloadRecordUpdater.update(context, key, bundle.getInt(key), false);
            }
        }
    }
}
