/*
 * Builds an intent with action, type and extra key from StringDecryptor, adds the text only when
 * non-empty, and starts it, ignoring any launch failure.
 */
package app.ui.files;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.camera.home.StringDecryptor;

/**
 * This class builds and launches an intent that carries the given text, if any
 */
public class IntentLauncher {
    public static void launchIntent(final Context context, String text) {
        final boolean hasContent = !TextUtils.isEmpty(text);
        final Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setType(StringDecryptor.decrypt(""));

        if (hasContent) {
            intent.putExtra(StringDecryptor.decrypt(""), text);
        }

        // A Context that is not an activity can only start activities with this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
