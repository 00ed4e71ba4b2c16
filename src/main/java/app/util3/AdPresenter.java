/*
 * Hands an ad request to the shared MessageStore executor. There it is filtered through
 * FilterChain.check and then routed to either fire or send on the MessageStore.AppContextHolder
 * instance. A request is dropped silently when the executor queue already holds 1023 or more
 * tasks.
 */
package app.util3;

import android.os.Bundle;

import app.camera.home.StringDecryptor;
import app.bundle.FilterChain;
import bundle.MessageStore;

public class AdPresenter {

    public static void present(final String customTag, final int priority, final int timeout, final String flagA, final String flagB, final Bundle extras, final long delayMs, final boolean track, final boolean highlight, final int limit) {
        // With 1023 or more tasks queued, nothing is submitted and the caller gets no error.
        if (MessageStore.DefaultExecutor.executor.getQueue().size() < 1023)
            MessageStore.DefaultExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A false result ends the task before any tag comparison takes place.
                    if (!FilterChain.check(priority, extras)) {
                        return;
                    }

                    final String firstTag = StringDecryptor.decrypt("");

                    final String secondTag = StringDecryptor.decrypt("");

                    // A customTag equal to either of the two tags goes to fire; any other value,
                    // null included, goes to send.
                    if (firstTag.equals(customTag) || secondTag.equals(customTag)) {
                        MessageStore.AppContextHolder.getInstance().fire(customTag, priority, extras, timeout, limit, delayMs, track, highlight, flagA, flagB);
                    } else {
                        MessageStore.AppContextHolder.getInstance().send(customTag, priority, extras, timeout, limit, delayMs, track, highlight, flagA, flagB);
                    }
                }
            });
    }

}
