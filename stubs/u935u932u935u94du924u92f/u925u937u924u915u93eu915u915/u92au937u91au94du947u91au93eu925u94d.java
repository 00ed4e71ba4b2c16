// Stand-in for kotlin.math.MathKt (roundToInt) under another name; hands on to it.
package u935u932u935u94du924u92f.u925u937u924u915u93eu915u915;

import kotlin.math.MathKt;

public final class u92au937u91au94du947u91au93eu925u94d {
    public static int यवततॉसेव(float value) {
        return MathKt.roundToInt(value);
    }
}
