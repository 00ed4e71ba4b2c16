// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name: never made, only passed as null.
package AppConstants.runtime.checks;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
