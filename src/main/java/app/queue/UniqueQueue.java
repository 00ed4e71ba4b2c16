/*
 * Keeps a first-in, first-out queue on a LinkedList and refuses elements that are already present.
 */
package app.queue;

import java.util.LinkedList;

public class UniqueQueue<T> {

    public final LinkedList<T> items = new LinkedList<>();

    public void clear() {
        items.clear();
    }

    public T poll() {
        // Returns null when the queue is empty.
        return items.poll();
    }

    public final boolean contains(T t) {
        return items.contains(t);
    }

    // Elements already in the queue are not added again
    public boolean add(T t) {
        // The equals-based scan is linear, so each add costs time proportional to queue length.
        if (contains(t)) {
            return false;
        } else {
            return items.add(t);
        }
    }
}
