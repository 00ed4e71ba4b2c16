// Stand-in: the stats SDK's message store; keeps the messages written to it.
package storage.worker;

import java.util.ArrayList;
import java.util.List;

public final class MessageStore {

    public static final MessageStore INSTANCE = new MessageStore();
    public final List<String> messages = new ArrayList<>();

    public static MessageStore current() {
        return INSTANCE;
    }

    public synchronized void write(String message) {
        messages.add(message);
    }
}
