/*
 * Contract that accepts an HttpMetrics record through one report method.
 */
package app.client;

public interface AdRegistry {
    void report(HttpMetrics metrics);
}
