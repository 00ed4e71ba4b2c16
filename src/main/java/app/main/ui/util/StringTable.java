/*
 * Opens OrderWebActivity from any kind of Context.
 */
package app.main.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import solveDex.OrderWebActivity;

public final class StringTable {
    public static final void openOrderWeb(Context context) {
    Intent intent = new Intent(context, OrderWebActivity.class);


    if (!(context instanceof Activity)) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when it is called
        // from a context that is not an Activity.
        intent.addFlags(268435456);
    }

    context.startActivity(intent);
}
}
