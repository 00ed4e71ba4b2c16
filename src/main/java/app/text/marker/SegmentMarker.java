/*
 * Declares an empty marker interface with no members.
 */
package app.text.marker;

public interface SegmentMarker {
}
