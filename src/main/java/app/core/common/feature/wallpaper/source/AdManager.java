/*
 * A two-case result type. Success carries a value of type T. Companion carries an error message
 * and prints itself as Error(...). Both subclasses pass a null DefaultConstructorMarker to reach
 * the no-argument constructor, and each bases equality and hashing on its single field.
 * ActivityHolder.fetchPage delivers its list of items wrapped in one of these.
 */
package app.core.common.feature.wallpaper.source;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdManager<T> {
    public AdManager() {
    }

    /**
     * The marker argument is ignored; this constructor just chains to the no-argument one.
     */
    public AdManager(DefaultConstructorMarker iVar) {
        this();
    }

    public static final class Success<T> extends AdManager<T> {
        public final T data;

        public Success(T data2) {
            super((DefaultConstructorMarker) null);
            this.data = data2;
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success<?> success = (Success<?>) obj;
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            T t = this.data;
            // Null data hashes to 0, which agrees with equals, where two Success values with null
            // data are equal.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    /**
     * Extends the raw AdManager type, so one error value can be assigned to an AdManager of any
     * element type, at the cost of an unchecked conversion.
     */
    public static final class Companion extends AdManager {
        public final String errorMessage;

        public Companion(String errorMessage2) {
            super((DefaultConstructorMarker) null);
            this.errorMessage = errorMessage2;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Companion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorMessage, ((Companion) obj).errorMessage)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        public String toString() {
            return "Error(errorMessage=" + this.errorMessage + ")";
        }
    }
}
