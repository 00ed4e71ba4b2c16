/*
 * Declares no fields or methods, so instances carry no state and are equal only to themselves.
 */
package app.model.entity;

public final class EmptyPictureBean {
}
