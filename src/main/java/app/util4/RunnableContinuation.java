/*
 * Adapts a Runnable so it can be run directly or used through the imported interface's then
 * method, which receives a finished Task.
 */
package app.util4;

import bolts.Task;

import u91au932u94du924u947u930u91au915u93e.u91au932u94du924u947u930u91au915u93e_2;

public class RunnableContinuation implements u91au932u94du924u947u930u91au915u93e_2<Void, Object>, Runnable {

    private final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }

    /**
     * The task's result and error state are ignored; the runnable runs regardless, and null is
     * returned.
     */
    @Override
    public Object then(Task<Void> task) throws Exception {
        this.runnable.run();
        return null;
    }
}
