// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name: never made, only passed as null.
package runtime.support.internal;

public final class DefaultMarker {
    private DefaultMarker() {
    }
}
