/*
 * Holds one user's profile data as mutable public fields, with value-based equals and hashCode
 * over all fourteen fields and a toString labelled UserInfo. Callers either pass every value to
 * the main constructor or go through the defaults constructor, which swaps in fallback values for
 * arguments flagged in a bitmask before delegating. Only userSupa and userName are checked for
 * null; every other reference field may be null.
 */
package ad.config.core;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigRegistrarFive {
    public int actifacts;
    public String avatarUrl;
    /**
     * Gets 2 rather than 0 when defaulted through the bitmask constructor.
     */
    public int followState;
    public int followers;
    public int following;
    public boolean hasIdentify;
    public List<Object> inRanking;
    public String insAccount;
    public boolean isSelf;
    public int likes;
    public int materials;
    public Integer sex;
    public String userName;
    public String userSupa;

    /**
     * Rejects a null userSupa or userName by throwing from the Kotlin null checks before any field
     * is set. The remaining arguments are stored as given, including nulls.
     */
    public ConfigRegistrarFive(String userSupa, String userName, String str, boolean z, int i, int i2, int i3, Integer num, String str2, boolean z2, int i4, int i5, int i6, List<Object> list) {
        Intrinsics.checkNotNullParameter(userSupa, "userSupa");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.userSupa = userSupa;
        this.userName = userName;
        this.avatarUrl = str;
        this.hasIdentify = z;
        this.followState = i;
        this.followers = i2;
        this.following = i3;
        this.sex = num;
        this.insAccount = str2;
        this.isSelf = z2;
        this.actifacts = i4;
        this.materials = i5;
        this.likes = i6;
        this.inRanking = list;
    }

    // Each set bit in i7 replaces the matching argument with its default value.
    public ConfigRegistrarFive(String str, String str2, String str3, boolean z, int i, int i2, int i3, Integer num, String str4, boolean z2, int i4, int i5, int i6, List list, int i7, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 are never tested, so userSupa and userName always come from the caller. For
        // example, i7 = 20 (4 + 16) sets avatarUrl to null and followState to 2, while every other
        // argument passes through unchanged.
        this(str, str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? false : z, (i7 & 16) != 0 ? 2 : i, (i7 & 32) != 0 ? 0 : i2, (i7 & 64) != 0 ? 0 : i3, (i7 & 128) != 0 ? null : num, (i7 & 256) != 0 ? null : str4, (i7 & 512) != 0 ? false : z2, (i7 & 1024) != 0 ? 0 : i4, (i7 & 2048) != 0 ? 0 : i5, (i7 & 4096) != 0 ? 0 : i6, (i7 & 8192) != 0 ? null : list);
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserSupa() {
        return this.userSupa;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Two instances are equal when every field matches. Reference fields go through
     * Intrinsics.areEqual, so two nulls compare equal and the list is compared with its own
     * equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConfigRegistrarFive)) {
                return false;
            }
            ConfigRegistrarFive configRegistrarFive = (ConfigRegistrarFive) obj;
            if (!Intrinsics.areEqual(this.userSupa, configRegistrarFive.userSupa) || !Intrinsics.areEqual(this.userName, configRegistrarFive.userName) || !Intrinsics.areEqual(this.avatarUrl, configRegistrarFive.avatarUrl) || this.hasIdentify != configRegistrarFive.hasIdentify || this.followState != configRegistrarFive.followState || this.followers != configRegistrarFive.followers || this.following != configRegistrarFive.following || !Intrinsics.areEqual(this.sex, configRegistrarFive.sex) || !Intrinsics.areEqual(this.insAccount, configRegistrarFive.insAccount) || this.isSelf != configRegistrarFive.isSelf || this.actifacts != configRegistrarFive.actifacts || this.materials != configRegistrarFive.materials || this.likes != configRegistrarFive.likes || !Intrinsics.areEqual(this.inRanking, configRegistrarFive.inRanking)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        // Follows the usual 31-multiplier scheme in the same field order as equals, so equal
        // objects give equal hashes. Null reference fields add 0.
        int hashCode = ((this.userSupa.hashCode() * 31) + this.userName.hashCode()) * 31;
        String str = this.avatarUrl;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.hasIdentify;
        int i = 1;
        // A true hasIdentify adds 1, and false adds 0.
        int i2 = z ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        int hashCode3 = (((((((hashCode2 + i2) * 31) + this.followState) * 31) + this.followers) * 31) + this.following) * 31;
        Integer num = this.sex;
        int hashCodeSex = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.insAccount;
        int hashCode4 = (hashCodeSex + (str2 == null ? 0 : str2.hashCode())) * 31;
        boolean z2 = this.isSelf;
        // i starts at 1 and is reset to 0 only when isSelf is false, so isSelf also adds 1 or 0.
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        int hashCode5 = (((((((hashCode4 + i) * 31) + this.actifacts) * 31) + this.materials) * 31) + this.likes) * 31;
        List<Object> list = this.inRanking;
        return hashCode5 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        String str = this.userSupa;
        String str2 = this.userName;
        // Lists fields in constructor parameter order, and null values print as the word null
        // through string concatenation.
        return "UserInfo(userSupa=" + str + ", userName=" + str2 + ", avatarUrl=" + this.avatarUrl + ", hasIdentify=" + this.hasIdentify + ", followState=" + this.followState + ", followers=" + this.followers + ", following=" + this.following + ", sex=" + this.sex + ", insAccount=" + this.insAccount + ", isSelf=" + this.isSelf + ", actifacts=" + this.actifacts + ", materials=" + this.materials + ", likes=" + this.likes + ", inRanking=" + this.inRanking + ")";
    }
}
