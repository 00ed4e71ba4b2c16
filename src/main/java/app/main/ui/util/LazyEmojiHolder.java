/*
 * Opens OrderListActivity with one optional string extra; start$default sets that string to null
 * when bit 2 of the mask is set and then calls start.
 */
package app.main.ui.util;

import android.content.Context;
import android.content.Intent;

import solveDex.OrderListActivity;
import app.camera.home.StringDecryptor;

public final class LazyEmojiHolder {
    public static void start$default(Context context, String str, int i, Object obj) {
        if ((i & 2) != 0) {
        str = null;
    }
        start(context, str);
    }

    public static final void start(Context context, String str) {
    Intent intent = new Intent(context, OrderListActivity.class);
    intent.putExtra(StringDecryptor.decrypt(""), str);
    context.startActivity(intent);
}
}
