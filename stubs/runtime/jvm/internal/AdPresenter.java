// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name: never made, only passed as null.
package runtime.jvm.internal;

public final class AdPresenter {
    private AdPresenter() {
    }
}
