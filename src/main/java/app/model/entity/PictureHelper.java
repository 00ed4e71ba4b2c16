/*
 * Declares an empty final class with no fields or methods.
 */
package app.model.entity;

public final class PictureHelper {
}
