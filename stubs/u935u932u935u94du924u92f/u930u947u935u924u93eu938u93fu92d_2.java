// Stand-in for kotlin.Unit under another name; the one value, printed as kotlin.Unit.
package u935u932u935u94du924u92f;

import kotlin.Unit;

public final class u930u947u935u924u93eu938u93fu92d_2 {
    public static final u930u947u935u924u93eu938u93fu92d_2 यवततॉसेव = new u930u947u935u924u93eu938u93fu92d_2();

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
