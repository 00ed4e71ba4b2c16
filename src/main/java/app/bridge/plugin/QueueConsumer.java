package app.bridge.plugin;

import java.util.LinkedList;

/**
 * 消息队列/回调队列的消费者
 */
public abstract class QueueConsumer {
    /**
     * native发往js的消息队列
     * 消费Native发给JS的消息
     */
    public abstract void consumeMessages(NativeToEngineQueue queue, LinkedList<JsMessage> pendingMessages);

    /**
     *native的返回队列
     * 消费Native的返回消息
     */
    public abstract void consumeCallbacks(NativeToEngineQueue queue, LinkedList<PendingCallback> pendingCallbacks);
}
