/*
 * Has no members, so instances hold no data and compare by identity only.
 */
package app.model.entity;

public final class EmptyPictureMarker {
}
