/*
 * Declares attach and detach against a ContextHolder, plus a release call.
 */
package ui.loading;

public interface ViewAttacher {
    void attach(ContextHolder contextHolder);

    void detach(ContextHolder contextHolder);

    void release();
}
