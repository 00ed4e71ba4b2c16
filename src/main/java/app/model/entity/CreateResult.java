/*
 * Immutable, Serializable record of one creation result: a boxed category, a ratio string, origin
 * and result URLs, and a user keyword, any of which may be null. Every field takes part in equals
 * and hashCode null-safely, so two results whose fields all match, nulls included, are
 * interchangeable as keys. Being Serializable lets it be carried inside ShareInfoEntity, which is
 * Serializable too.
 */
package app.model.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CreateResult implements Serializable {
  /**
   * Boxed Integer rather than int, so "no category" can be expressed as null.
   */
  public final Integer category;

  public final String ratio;

  public final String originUrl;

  public final String resultUrl;

  public final String userKeyWord;

  public CreateResult(Integer category, String ratio, String originUrl, String resultUrl,
      String userKeyWord) {
    this.category = category;
    this.ratio = ratio;
    this.originUrl = originUrl;
    this.resultUrl = resultUrl;
    this.userKeyWord = userKeyWord;
  }

  public final String getResultUrl() {
    return this.resultUrl;
  }

  public final String getOriginUrl() {
    return this.originUrl;
  }

  public final Integer getCategory() {
    return this.category;
  }

  public final String getRatio() {
    return this.ratio;
  }

  public final String getUserKeyWord() {
    return this.userKeyWord;
  }

  public String toString() {
    return "CreateResult(category=" + this.category + ", ratio=" + ((Object) this.ratio)
        + ", originUrl=" + ((Object) this.originUrl) + ", resultUrl=" + ((Object) this.resultUrl)
        + ", userKeyWord=" + ((Object) this.userKeyWord) + ')';
  }

  public int hashCode() {
    Integer num = this.category;
    // Fields are folded in declaration order, each step adding the field's hash (0 for null) and
    // then multiplying by 31; with category 1 and the rest null this gives 31, 961, 29791, 923521,
    // and the final result is 923521.
    int categoryHash = (num == null ? 0 : num.hashCode()) * 31;
    String str = this.ratio;
    int ratioHash = (categoryHash + (str == null ? 0 : str.hashCode())) * 31;
    String str2 = this.originUrl;
    int originUrlHash = (ratioHash + (str2 == null ? 0 : str2.hashCode())) * 31;
    String str3 = this.resultUrl;
    int resultUrlHash = (originUrlHash + (str3 == null ? 0 : str3.hashCode())) * 31;
    String str4 = this.userKeyWord;
    return resultUrlHash + (str4 != null ? str4.hashCode() : 0);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CreateResult)) {
      return false;
    }
    CreateResult createResult = (CreateResult) obj;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null field
    // never throws here.
    return Intrinsics.areEqual(this.category, createResult.category)
        && Intrinsics.areEqual(this.ratio, createResult.ratio)
        && Intrinsics.areEqual(this.originUrl, createResult.originUrl)
        && Intrinsics.areEqual(this.resultUrl, createResult.resultUrl)
        && Intrinsics.areEqual(this.userKeyWord, createResult.userKeyWord);
  }
}
