/*
 * Serializable bundle of a CreateResult, an author string and an int phone cover, used as a single
 * value whose equality covers all three. Four constructors converge on the three-argument one: the
 * two-argument form defaults phoneCover to 0, and the marker form maps mask bits to defaults,
 * which the no-argument constructor uses to produce null, null, 0. Only phoneCover has a setter;
 * the other two fields are changed through their public fields.
 */
package app.model.entity;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareInfoEntity implements Serializable {

  /**
   * CreateResult is Serializable too, so serializing this entity also serializes the nested
   * result.
   */
  public CreateResult createResult;

  public String author;

  public int phoneCover;

  public final void setPhoneCover(int i) {
    this.phoneCover = i;
  }

  public final CreateResult getCreateResult() {
    return this.createResult;
  }

  public final String getAuthor() {
    return this.author;
  }

  public final int getPhoneCover() {
    return this.phoneCover;
  }

  public ShareInfoEntity(CreateResult createResult, String str,
      int i) {
    this.createResult = createResult;
    this.author = str;
    this.phoneCover = i;
  }

  // phoneCover left at its default, 0.
  public ShareInfoEntity(CreateResult createResult, String str) {
    this(createResult, str, 0);
  }

  // Mask bits 1, 2 and 4 select the default value for createResult, author and phoneCover
  public ShareInfoEntity(CreateResult createResult, String str, int i, int mask,
      DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : createResult, (mask & 2) != 0 ? null : str,
        (mask & 4) != 0 ? 0 : i);
  }

  public ShareInfoEntity() {
    // Mask 7 sets bits 1, 2 and 4, so every argument is replaced by its default: null, null and 0.
    this(null, null, 0, 7, null);
  }

  public String toString() {
    return "ShareInfoEntity(createResult=" + this.createResult + ", author="
        + ((Object) this.author) + ", phoneCover=" + this.phoneCover + ')';
  }

  public int hashCode() {
    CreateResult createResult = this.createResult;
    int createResultHash = (createResult == null ? 0 : createResult.hashCode()) * 31;
    String str = this.author;
    // Example: with a null createResult and null author, the hash is (0 * 31 + 0) * 31 +
    // phoneCover, which is just the phoneCover value, such as 4.
    return ((createResultHash + (str == null ? 0 : str.hashCode())) * 31) + this.phoneCover;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ShareInfoEntity)) {
      return false;
    }
    ShareInfoEntity shareInfoEntity = (ShareInfoEntity) obj;
    // createResult is compared with CreateResult's own equals, so two shares of field-for-field
    // equal results with the same author and cover are equal.
    return Intrinsics.areEqual(this.createResult, shareInfoEntity.createResult)
        && Intrinsics.areEqual(this.author, shareInfoEntity.author)
        && this.phoneCover == shareInfoEntity.phoneCover;
  }
}
