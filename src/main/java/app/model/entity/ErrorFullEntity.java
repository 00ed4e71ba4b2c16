/*
 * Mutable pair of int values, an error image and a content value, with value equality over both.
 * The marker constructor supplies Kotlin-style defaults, and the no-argument constructor uses it
 * to start both at 0.
 */
package app.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorFullEntity {
  public int errorImage;

  public int content;

  public ErrorFullEntity(int errorImage, int content){
    this.errorImage = errorImage;
    this.content = content;
  }

  public final int getErrorImage() {
    return this.errorImage;
  }

  public final void setErrorImage(int i) {
    this.errorImage = i;
  }

  public final int getContent() {
    return this.content;
  }

  public final void setContent(int i) {
    this.content = i;
  }

  // Mask bits 1 and 2 select the default value for errorImage and content
  public ErrorFullEntity(int i, int i1, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? 0 : i1);
  }

  public ErrorFullEntity() {
    // Mask 3 sets bits 1 and 2, so both arguments are replaced and the entity starts as 0, 0.
    this(0, 0, 3, (DefaultConstructorMarker) null);
  }

  public int hashCode() {
    // Example: errorImage 2 and content 5 give 2 * 31 + 5 = 67.
    return (this.errorImage * 31) + this.content;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ErrorFullEntity)) {
      return false;
    }
    ErrorFullEntity errorFullEntity = (ErrorFullEntity) obj;
    return this.errorImage == errorFullEntity.errorImage && this.content == errorFullEntity.content;
  }

  public String toString() {
    return "ErrorFullEntity(errorImage=" + this.errorImage + ", content=" + this.content + ')';
  }
}
