/*
 * Declares an empty final class with no fields or methods.
 */
package app.core.event;

public final class Events {
}
