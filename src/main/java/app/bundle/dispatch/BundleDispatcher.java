/*
 * Delivers a Bundle to every non-null listener in the shared static map, keyed by name; because
 * the exception is caught outside the loop, a listener that throws stops delivery to those after
 * it.
 */
package app.bundle.dispatch;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BundleDispatcher {
    public static HashMap<String, BundleListener> listeners = new HashMap<String, BundleListener>();

    public interface BundleListener {

        void onBundle(Bundle bundle);
    }

    public static void dispatch(Bundle b) {
        try {
            if (!listeners.isEmpty())
                for (Map.Entry<String, BundleListener> l : listeners.entrySet()) {
                    BundleListener listener = l.getValue();
                    if (listener != null)
                        listener.onBundle(b);
                }
        } catch (Exception e) {
        }
    }
}
