// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name: never made, only passed as null.
package util.bundle.support;

public final class AdPresenter {
    private AdPresenter() {
    }
}
