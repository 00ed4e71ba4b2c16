/*
 * Exposes three static int values, 0, 1 and 2, through getters. The fields are public and
 * non-final, so any reassignment is what the getters then return.
 */
package app.model.entity;

public final class PictureScaleConstants {

  public static int ZERO;

  public static int FIRST = 1;

  public static int SECOND = 2;

  public static final int getSecond() {
    return SECOND;
  }

  public static final int getFirst() {
    return FIRST;
  }

  public static final int getDefault() {
    return ZERO;
  }
}
