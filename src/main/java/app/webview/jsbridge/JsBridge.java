/*
 * Turns queued native-to-page callbacks or messages into a single JavaScript string and runs it
 * through the BridgeInjector held as the queue's plugin context. Each consume method builds the
 * text on the calling thread and then posts runScript to the activity's UI thread, so the lists
 * are read before the posted task runs.
 */
package app.webview.jsbridge;

import java.util.LinkedList;

import app.bridge.plugin.JsMessage;
import app.bridge.plugin.NativeToEngineQueue;
import app.bridge.plugin.PendingCallback;
import app.bridge.plugin.QueueConsumer;
import app.web.impl.BridgeInjector;

public class JsBridge extends QueueConsumer {
    @Override
    public void consumeCallbacks(NativeToEngineQueue queue, LinkedList<PendingCallback> callbacks) {
        final String jsText = buildCallbackScript(callbacks);
        // The plugin context must be a BridgeInjector or this cast throws ClassCastException.
        final BridgeInjector injector = (BridgeInjector) queue.getPluginContext();
        injector.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The builders return bare script text; the javascript: prefix is added only here.
                injector.runScript("javascript:" + jsText);
            }
        });
    }

    @Override
    public void consumeMessages(NativeToEngineQueue queue, LinkedList<JsMessage> messages) {
        final BridgeInjector injector = (BridgeInjector) queue.getPluginContext();
        final String jsText = buildMessageScript(messages);
        injector.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                injector.runScript("javascript:" + jsText);
            }
        });
    }

    // Each entry is wrapped in its own try block
    public final String buildCallbackScript(LinkedList<PendingCallback> callbacks) {
        // Two entries A and B yield try{A}finally{}try{B}finally{}; an empty list yields an empty
        // string, leaving just the prefix.
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            for (PendingCallback item : callbacks) {
                sb.append("try{");
                item.appendTo(sb);
                sb.append("}finally{}");
            }

            return sb.toString();
        }
    }

    public final String buildMessageScript(LinkedList<JsMessage> messages) {
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            for (JsMessage item : messages) {
                sb.append("try{");
                item.appendTo(sb);
                sb.append("}finally{}");
            }

            return sb.toString();
        }
    }
}
