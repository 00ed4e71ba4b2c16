/*
 * Abstract adapter letting callers pass the SDK's Listener as an EventCallback.
 */
package app.cache.api;

import cn.shuzilm.core.Listener;

public abstract class EventCallback implements Listener {
}
