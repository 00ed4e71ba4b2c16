package app.core.vip.order;

import android.app.Activity;
import android.content.Intent;

/**
 * The app's own refund page: the web order page, where the orders are refunded.
 */
public final class RefundHelper {
    public static void open(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "solveDex.OrderWebActivity"));
    }
}
