/*
 * Callback passed through PageLoader.load to doLoad, receiving a LoaderLifecycle result.
 */
package app.cache.page;

public interface PageCallback {
    void onResult(LoaderLifecycle lifecycle);
}
