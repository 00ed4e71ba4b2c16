/*
 * Buffers native-to-JS traffic and delivers it in batches to a QueueConsumer on the thread of its
 * Handler. Plugin results enter through sendPluginResult as PendingCallbacks and events through
 * sendMessage as JsMessages. Each enqueue posts what 0 (callbacks) or what 1 (messages) to the
 * handler, which copies and clears the list under its lock and passes the copy to the resolved
 * consumer. Messages also wait until the PluginContext reports ready; callbacks do not.
 */
package app.bridge.plugin;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;

import app.web.jsbridge.session.BridgeSession;

/**
 * 动态连接java与js
 * 插件结果和消息先加入队列，再由内部Handler交给QueueConsumer消费。
 * 消息要等PluginContext就绪后才会发出，未就绪时会延时重试。
 */
public class NativeToEngineQueue {

    public ArrayList<QueueConsumer> consumers = new ArrayList<QueueConsumer>();
    public final LinkedList<PendingCallback> pendingCallbacks = new LinkedList<PendingCallback>();
    public final LinkedList<JsMessage> pendingMessages = new LinkedList<JsMessage>();
    public final Object callbackLock = new Object();
    public final Object messageLock = new Object();
    public QueueConsumer consumer = null;
    public int retryCount = 0;
    public int retryDelay = 1000;
    public final BridgeSession.PluginContext pluginContext;
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * this queue.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                flushCallbacks();
            } else if (msg.what == 1) {
                // While not ready, the delay is retryDelay + retryCount * retryDelay: counts 0, 1,
                // 2, 3 give 1000, 2000, 3000, 4000 ms. Once retryCount passes 3 nothing more is
                // scheduled, and queued messages wait for the next enqueueMessage to post another
                // attempt.
                if (getPluginContext().isReady() == false) {
                    if (retryCount <= 3) {
                        handler.sendEmptyMessageDelayed(msg.what,
                                retryDelay + retryCount * retryDelay);
                    }
                    retryCount++;
                    return;
                }
                flushMessages();
            }
        }
    };

    public NativeToEngineQueue(final BridgeSession.PluginContext ctx) {
        this.pluginContext = ctx;
    }

    public final void flushMessages() {
        synchronized (messageLock) {
            LinkedList<JsMessage> l;
            // Copying and clearing inside the lock gives the consumer a fixed batch while
            // producers keep adding to a fresh list.
            l = (LinkedList<JsMessage>) pendingMessages.clone();
            pendingMessages.clear();
            if (l.size() > 0) {
                if (this.resolveConsumer() == null)
                    return;
                this.resolveConsumer().consumeMessages(this, l);
            }
        }

    }

    public QueueConsumer resolveConsumer() {
        // An explicitly set consumer wins; otherwise the first one added is used, or null when
        // none exists.
        if (consumer == null && consumers.size() > 0) {
            return consumers.get(0);
        }
        return consumer;
    }

    public void addConsumer(QueueConsumer consumer) {
        consumers.add(consumer);
    }

    public final void flushCallbacks() {
        synchronized (callbackLock) {
            LinkedList<PendingCallback> l;
            l = (LinkedList<PendingCallback>) pendingCallbacks.clone();
            pendingCallbacks.clear();
            if (l.size() > 0) {
                if (this.resolveConsumer() == null)
                    return;
                this.resolveConsumer().consumeCallbacks(this, l);
            }
        }
    }

    public final void enqueueMessage(JsMessage msg) {
        synchronized (messageLock) {
            pendingMessages.add(msg);
        }
        handler.sendEmptyMessage(1);
    }

    public BridgeSession.PluginContext getPluginContext() {
        return pluginContext;
    }

    public final void enqueueCallback(PendingCallback callbackContext) {
        synchronized (callbackLock) {
            pendingCallbacks.add(callbackContext);
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Called when the system receives a native result to a previously called action.
     */
    public void sendPluginResult(PluginResult pluginResult,String callbackId) {
        if (null == callbackId) {
            Log.d("NativeToEngineQueue", "Got plugin result with no callbackId", new Throwable());
            return;
        }
        final boolean noResult = pluginResult.getStatusCode() == PluginResult.Status.NO_RESULT.ordinal();
        final boolean keepCallbackData = pluginResult.isKeepCallback();
        // A NO_RESULT that keeps its callback carries nothing to report, so nothing is queued for
        // it.
        if (noResult && keepCallbackData)
            return;
        PendingCallback pendingCallback = new PendingCallback(pluginResult,callbackId);
        enqueueCallback(pendingCallback);
    }

    public void sendMessage(JsMessage jsMessage) {
        // Messages without an action are not queued, in line with JsMessage.appendTo, which writes
        // nothing for a null action.
        if (null != jsMessage
                && !TextUtils.isEmpty(jsMessage.getAction())) {
            enqueueMessage(jsMessage);
        }
    }

}
