/*
 * Two-valued attribution carried by observers, lifecycle callbacks and PageCache lookups.
 */
package app.lifecycle.delegate;

public enum ActivityUtils {
    UNNATURAL,
    NATURAL;

    private ActivityUtils() {
    }
}
