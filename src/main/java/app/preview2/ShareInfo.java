/*
 * Serializable description of one share target: a numeric id, a display label, and the package and
 * class name used to address its activity.
 */
package app.preview2;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareInfo implements Serializable {
    public int id;
    public String label;
    public String packageName;
    public String className;

    public ShareInfo() {
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getClassName() {
        return this.className;
    }

    /**
     * Each set mask bit replaces one argument with its default: bits 1, 2, 4 and 8 give id 0 and a
     * null label, package and class. Mask 12, for example, keeps the given id and label but nulls
     * both names.
     */
    public ShareInfo(int i, String str, String str2, String str3, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : str2, (i2 & 8) != 0 ? null : str3);
    }

    public ShareInfo(int i, String str, String str2, String str3) {
        this();
        this.id = i;
        this.label = str;
        this.packageName = str2;
        this.className = str3;
    }
}
