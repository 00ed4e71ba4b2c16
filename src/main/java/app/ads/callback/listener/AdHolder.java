/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.ads.callback.listener;

public interface AdHolder {
}
