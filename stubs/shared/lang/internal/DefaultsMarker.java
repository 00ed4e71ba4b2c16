// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name: never made, only passed as null.
package shared.lang.internal;

public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
