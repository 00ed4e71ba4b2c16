/*
 * Makes clear, poll and add each run while holding one shared lock, so add's duplicate check and
 * insert happen as one step relative to the other calls.
 */
package app.queue;

public class SyncUniqueQueue<T> extends UniqueQueue<T> {

    public final Object lock = new Object();

    @Override
    public void clear() {
        synchronized (lock) {
            super.clear();
        }
    }

    @Override
    public T poll() {
        synchronized (lock) {
            return super.poll();
        }
    }

    @Override
    public boolean add(T t) {
        synchronized (lock) {
            return super.add(t);
        }
    }
}
