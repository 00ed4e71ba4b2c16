// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name: never made, only passed as null.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935;

public final class u92au91au91au949_2 {
    private u92au91au91au949_2() {
    }
}
