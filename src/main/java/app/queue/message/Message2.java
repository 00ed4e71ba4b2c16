package app.queue.message;

import java.util.ArrayList;
import java.util.List;

public final class Message2 {

    public static final List<Message2> pool = new ArrayList<>();

    public AccountRouter target;
    public Object obj;
    public Message2 next;

    public Message2(Object o, AccountRouter h) {
        obj = o;
        target = h;
    }

    public static void recycle(Message2 message2) {
        message2.obj = null;
        message2.target = null;
        message2.next = null;

        synchronized (pool) {
            if (pool.size() < 10000) {
                pool.add(message2);
            }
        }
    }

    public static Message2 obtain(AccountRouter h, Object o) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                Message2 remove = pool.remove(size - 1);
                remove.obj = o;
                remove.target = h;
                remove.next = null;
                return remove;
            }
        }
        return new Message2(o, h);
    }
}
