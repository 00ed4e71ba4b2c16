package app.splash;

import android.content.Context;

import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;

// Reports a step of the update flow with the app's package, as the update module's other events go.
public final class AdEntry {

    public static void report(Context context, String action) {
        NeptuneSender.send(67305333, AnalyticsBundles.actionPair(action, context.getPackageName()), true);
    }
}
