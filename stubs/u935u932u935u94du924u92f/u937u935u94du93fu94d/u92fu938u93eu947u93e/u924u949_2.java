// Stand-in for kotlin.jvm.functions.Function1 under another name; a kind of it.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u92fu938u93eu947u93e;

import kotlin.jvm.functions.Function1;

public interface u924u949_2<P1, R> extends Function1<P1, R> {
}
