/*
 * Mutable holder for an error's icon resource id, message resource id and optional message text.
 * The marker constructor gives Kotlin-style default arguments: each mask bit replaces one argument
 * with 0 or null, and the no-argument constructor uses it to default all three. equals, hashCode
 * and toString cover all three fields.
 */
package app.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorEntity {
  public int resIcon;

  public int  resMessage;

  /**
   * Public and without accessors, so it is read and written only through the field; null means no
   * text.
   */
  public String message;

  public ErrorEntity(int resIcon, int  resMessage, String message){
    this.resIcon = resIcon;
    this.resMessage = resMessage;
    this.message = message;
  }

  public final int  getResMessage() {
    return this.resMessage;
  }

  public final int getResIcon() {
    return this.resIcon;
  }

  public final void setResIcon(int i) {
    this.resIcon = i;
  }

  public final void setResMessage(int  i) {
    this.resMessage = i;
  }

  // Mask bits 1, 2 and 4 select the default value for resIcon, resMessage and message
  public ErrorEntity(int i, int  i1, String str, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? 0 : i1, (mask & 4) != 0 ? null : str);
  }

  public ErrorEntity() {
    // Mask 7 sets bits 1, 2 and 4, so all three arguments are discarded and the entity starts as
    // 0, 0, null.
    this(0, 0, (String) null, 7, (DefaultConstructorMarker) null);
  }

  public int hashCode() {
    // Example: resIcon 2, resMessage 3 and a null message give (2 * 31 + 3) * 31 + 0 = 2015.
    int i = ((this.resIcon * 31) +  this.resMessage) * 31;
    String str = this.message;
    return i + (str == null ? 0 : str.hashCode());
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ErrorEntity)) {
      return false;
    }
    ErrorEntity errorEntity = (ErrorEntity) obj;
    return this.resIcon == errorEntity.resIcon && this.resMessage ==  errorEntity.resMessage && Intrinsics.areEqual(this.message, errorEntity.message);
  }

  public String toString() {
    return "ErrorEntity(resIcon=" + this.resIcon + ", resMessage=" +  this.resMessage + ", message=" + ((Object) this.message) + ')';
  }
}
