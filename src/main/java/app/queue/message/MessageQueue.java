package app.queue.message;

public final class MessageQueue {
    public Message2 head;
    public Message2 tail;

    public synchronized Message2 poll() {
        Message2 msg = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
        return msg;
    }

    public synchronized void enqueue(Message2 message) {
        if (message == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (this.tail != null) {
            this.tail.next = message;
            this.tail = message;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = message;
            this.head = message;
        }
        this.notifyAll();
    }

    public synchronized Message2 pollWait(int i) throws InterruptedException {
        if (head == null) {
            wait(i);
        }
        return poll();
    }
}
