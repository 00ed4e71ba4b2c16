package com.app.common.util;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide events on the default event bus. An ActivityHolder carries one state value.
 */
public final class ActivityEvents {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Marks a receiver of these events. */
    public interface ActivityAttachListener {
    }

    public static final class ActivityHolder<T> {
        public final int state;

        public ActivityHolder(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
